/*
 * Runs join requests and membership changes through the console. The steveWithMemberAlex helper
 * gives Steve an island, makes Alex a member holding five dirt, and leaves Bob with nothing. Each
 * test checks the lines both sides are sent and where players end up, including that leaving,
 * removal and deletion empty inventories and send players to the respawn point.
 */
package me.galdemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Join requests, accept, leave, remove and delete. */
class MemberTest {

	TestServer steveWithMemberAlex(File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve", "join Alex", "join Bob", "Steve /is create", "Alex /is join Steve", "Steve /is accept", "Alex give DIRT 5");
		return s;
	}

	@Test
	void joinStoresARequestForAnOnlinePlayerAndRefusesOwnersAndUnknownOrOfflineTargets(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve", "join Alex", "join Bob", "Steve /is create");
		// The request is confirmed to the sender and announced to the online owner in one run.
		assertEquals("[Alex] §aYour join request is sent.\n[Steve] §aAlex wants to join your island; type /is accept.\n", s.run("Alex /is join Steve"));
		assertEquals("[Steve] §cYou already belong to an island.\n", s.run("Steve /is join Alex"));
		assertEquals("[Alex] §cThat player is not online.\n", s.run("Alex /is join Nobody"));
		s.run("quit Bob");
		assertEquals("[Alex] §cThat player is not online.\n", s.run("Alex /is join Bob"));
	}

	@Test
	void acceptMakesTheLatestRequesterAMemberAndRefusesWithoutRequestOrWhenTheyLeft(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve", "join Alex", "join Bob", "Steve /is create");
		assertEquals("[Steve] §cYou have no join request.\n", s.run("Steve /is accept"));
		s.run("Bob /is join Steve", "Alex /is join Steve");
		// Only the latest request is kept: Alex's replaced Bob's, and accepting clears it, so a
		// second accept finds none.
		assertEquals("[Steve] §aAlex joined your island.\n[Alex] §aYou joined the island of Steve.\n", s.run("Steve /is accept"));
		assertEquals("[Steve] §cYou have no join request.\n", s.run("Steve /is accept"));
		s.run("Bob /is join Steve", "quit Bob");
		// A requester who quit makes accept fail once and drops the request, as the next accept
		// shows.
		assertEquals("[Steve] §cThat player is not online.\n", s.run("Steve /is accept"));
		assertEquals("[Steve] §cYou have no join request.\n", s.run("Steve /is accept"));
	}

	@Test
	void leaveTellsTheOwnerClearsTheMemberAndSendsThemToTheRespawnPoint(@TempDir File dir) throws Exception {
		TestServer s = steveWithMemberAlex(dir);
		assertEquals("[Alex] §aYou left the island of Steve.\n[Steve] §cAlex left your island.\n", s.run("Alex /is leave"));
		// The five dirt given in the helper are gone, and Alex stands at the respawn point.
		assertEquals("Alex at world 8.5 65.0 8.5, inventory [], ender chest []\n", s.run("Alex show"));
		assertEquals("[Alex] §cYou are not a member of any island.\n", s.run("Alex /is leave"));
	}

	@Test
	void removeDropsAMemberOfTheOwnersIslandOnly(@TempDir File dir) throws Exception {
		TestServer s = steveWithMemberAlex(dir);
		assertEquals("[Alex] §cYou do not own an island.\n", s.run("Alex /is remove Steve"));
		assertEquals("[Steve] §cThat player is not a member of your island.\n", s.run("Steve /is remove Bob"));
		assertEquals("[Steve] §aAlex was removed from your island.\n[Alex] §cSteve removed you from their island.\n", s.run("Steve /is remove Alex"));
		assertEquals("Alex at world 8.5 65.0 8.5, inventory [], ender chest []\n", s.run("Alex show"));
		assertEquals("[Alex] §cYou have no island.\n", s.run("Alex /is home"));
	}

	@Test
	void deleteFlagsTheIslandClearsOwnerAndMembersAndRefusesMembersAndPlayersWithout(@TempDir File dir) throws Exception {
		TestServer s = steveWithMemberAlex(dir);
		s.run("Steve give DIRT 1");
		// The progress line comes before the ownership check, so a member sees it and then the
		// refusal.
		assertEquals("[Alex] §aDeleting your island...\n[Alex] §cYou are not the owner of this island.\n", s.run("Alex /is delete"));
		assertEquals("[Steve] §aDeleting your island...\n[Steve] §aYour island is deleted.\n", s.run("Steve /is delete"));
		assertEquals("Steve at world 8.5 65.0 8.5, inventory [], ender chest []\n", s.run("Steve show"));
		// Alex was online as a member, so their inventory is emptied at once.
		assertTrue(s.run("Alex show").endsWith("inventory [], ender chest []\n"));
		assertTrue(s.run("Steve /is delete").endsWith("[Steve] §cYou have no island.\n"));
		assertTrue(s.run("Steve /is create").endsWith("[Steve] §aYour island is ready.\n"));
		// The deleted island keeps its cell, so Steve's new island takes the next one at z 200.
		assertTrue(s.run("Steve show").startsWith("Steve at islands 50.0 100.0 200.0,"));
	}
}
