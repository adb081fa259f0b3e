/*
 * Drives the admin subcommands through the console as players: an operator sets the respawn point,
 * teleports to another player's island home and lists live and deleted islands. Each test checks
 * the chat lines, the positions or the saved config that follow.
 */
package me.galdemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The admin subcommands. */
class AdminTest {

	@Test
	void setspawnWritesTheConfigAndRespawnsGoThereAtOnce(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve", "join Alex", "op Steve", "Steve move world 10.5 64 -3");
		// setspawn takes Steve's own position, so the move before it fixes the values. Alex
		// respawning right after shows it applies without a restart, and the stop writes it as
		// world,x,y,z,yaw,pitch.
		assertTrue(s.run("Steve /is admin setspawn").endsWith("[Steve] §aThe respawn location is set.\n"));
		s.run("Alex respawn");
		assertTrue(s.run("Alex show").startsWith("Alex at world 10.5 64.0 -3.0,"));
		s.run("stop");
		assertTrue(s.read("config.yml").contains("respawnlocation: world,10.5,64.0,-3.0,0.0,0.0"));
	}

	@Test
	void tpTakesTheAdminToAPlayersIslandHome(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve", "join Alex", "op Alex", "Steve /is create");
		assertTrue(s.run("Alex /is admin tp Steve").endsWith("[Alex] §aTeleported to the island home of Steve.\n"));
		assertTrue(s.run("Alex show").startsWith("Alex at islands 50.0 100.0 50.0,"));
		assertTrue(s.run("Alex /is admin tp Alex").endsWith("[Alex] §cYou have no island.\n"));
	}

	@Test
	void listShowsLiveOrDeletedIslandsWithOwnerAndMembers(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve", "join Alex", "join Bob", "join Carol", "op Carol", "Steve /is create", "Alex /is join Steve", "Steve /is accept",
				"Bob /is join Steve", "Steve /is accept", "Carol /is create", "Carol /is delete");
		// Each line reads §b[row][column] §4owner §amembers, with members joined by commas;
		// Carol's island took cell [0][1] and was deleted, so it shows only in the deleted list.
		assertEquals("[Carol] Lista wysp graczy:\n[Carol] §b[0][0] §4Steve §aAlex,Bob\n", s.run("Carol /is admin list"));
		assertEquals("[Carol] Lista usuni\u0119tych wysp graczy:\n[Carol] §b[0][1] §4Carol §a\n", s.run("Carol /is admin list deleted"));
	}
}
