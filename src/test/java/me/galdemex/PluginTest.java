/*
 * Covers the plugin as a whole: files written on enable, state saved on stop and read back on
 * start, and a damaged islands entry. It also checks the help and version texts, the admin
 * permission, the clean-on-join flag and respawning. Restarts go through TestServer.start over the
 * same data folder, so each test can compare what was written before with what is read after.
 */
package me.galdemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Enable, restart, help, version, permissions, join and respawn. */
class PluginTest {

	@Test
	void enableWritesTheDataFolderAndARestartReadsUsersBack(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		for (String f : new String[] { "messages.yml", "config.yml", "users.yml", "islands.yml", "schematics/normal.schematic" })
			assertTrue(new File(dir, "plugins/PVSkyBlock/" + f).exists(), f);
		assertNotNull(Bukkit.getWorld("islands"));
		s.run("join Steve", "stop");
		// users.yml keeps each user as name,flag, and the flag stays false for a user with nothing
		// to empty.
		assertTrue(s.read("users.yml").contains("Steve,false"));
		s.start();
		s.run("stop");
		assertTrue(s.read("users.yml").contains("Steve,false"));
	}

	@Test
	void aRestartReadsIslandsMembersHomesAndDeletedAndCleanOnJoinFlagsBack(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve", "join Alex", "join Bob", "join Carol", "Steve /is create", "Alex /is join Steve", "Steve /is accept",
				"Steve move islands 52 100 52", "Steve /is sethome", "Bob /is create", "Carol /is join Bob", "Bob /is accept",
				"quit Carol", "Bob /is delete", "stop");
		// Carol was offline when Bob deleted her island, so her flag stays true until she next
		// joins.
		assertTrue(s.read("users.yml").contains("Carol,true"));
		s.start();
		s.run("join Bob", "op Bob");
		assertTrue(s.run("Bob /is admin list").endsWith("[Bob] §b[0][0] §4Steve §aAlex\n"));
		assertTrue(s.run("Bob /is admin list deleted").endsWith("[Bob] §b[0][1] §4Bob §aCarol\n"));
		s.run("Bob /is admin tp Alex");
		// Alex is a member, so tp goes to Steve's island home, the spot set by sethome before the
		// restart.
		assertTrue(s.run("Bob show").startsWith("Bob at islands 52.0 100.0 52.0,"));
		s.run("join Carol", "stop");
		assertTrue(s.read("users.yml").contains("Carol,false"));
	}

	@Test
	void aMalformedIslandEntryIsSkippedAndTheLaterOnesAreLoadedAndSavedAgain(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve", "join Alex", "Steve /is create", "Alex /is create", "stop");
		Path islands = new File(dir, "plugins/PVSkyBlock/islands.yml").toPath();
		// Unquoting the first owner key leaves that entry unreadable; the entry after it must
		// still load at [0][1] and be written back.
		Files.writeString(islands, Files.readString(islands).replaceFirst("\"owner\"", "owner"));
		s.start();
		assertTrue(s.run("join Alex", "op Alex", "Alex /is admin list").endsWith("[Alex] §b[0][1] §4Alex §a\n"));
		s.run("stop");
		assertTrue(s.read("islands.yml").contains("\"owner\":\"Alex\""));
	}

	@Test
	void isAloneOrAnUnknownSubcommandShowsTheHelpInColour(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve");
		String help = s.run("Steve /is");
		assertTrue(help.startsWith("[Steve] §b/is create [schematic] §7- create your island\n"));
		// The help has 11 lines, and its & colour codes are turned into § before they are sent.
		assertEquals(11, help.split("\n").length);
		assertFalse(help.contains("&"));
		assertEquals(help, s.run("Steve /is nosuch"));
	}

	@Test
	void verAndInfoShowTheVersion(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve");
		assertEquals("[Steve] PVSkyBlock V1.1 by Dunmore\n[Steve] PVSkyBlock V1.1 by Dunmore\n", s.run("Steve /is ver", "Steve /is info"));
	}

	@Test
	void adminCommandsAreRefusedToPlayersAndHeldByOperators(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve");
		assertEquals("[Steve] You do not have permission to use this command.\n", s.run("Steve /is admin list"));
		s.run("op Steve");
		assertTrue(s.run("Steve /is admin list").contains("[Steve] Lista wysp graczy:"));
	}

	@Test
	void aUserFlaggedCleanOnJoinIsEmptiedAtTheNextJoinOnce(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve", "join Alex", "Steve /is create", "Alex /is join Steve", "Steve /is accept", "Alex give DIRT 5", "quit Alex", "Steve /is delete");
		s.run("join Alex");
		// Alex was offline at the deletion, so the five dirt are emptied on joining. The dirt
		// given afterwards survives the next join, showing the flag is cleared once used.
		assertTrue(s.run("Alex show").endsWith("inventory [], ender chest []\n"));
		s.run("Alex give DIRT 1", "quit Alex", "join Alex");
		assertTrue(s.run("Alex show").endsWith("inventory [DIRT x1], ender chest []\n"));
	}

	@Test
	void everyRespawnGoesToTheRespawnLocation(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve", "Steve /is create", "Steve respawn");
		// Even an island owner respawns at the respawn location, not at the island home.
		assertTrue(s.run("Steve show").startsWith("Steve at world 8.5 65.0 8.5,"));
	}
}
