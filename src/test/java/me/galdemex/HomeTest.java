/*
 * Checks sethome, home and fixhome: a home is stored only where the ground is safe, and home takes
 * owners and members there. Home is refused once the block under it is gone, and fixhome then
 * picks a new safe spot on the island.
 */
package me.galdemex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The island home. */
class HomeTest {

	@Test
	void sethomeTakesTheSpotOnTheGroundAndHomeReturnsThere(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve", "join Alex", "Steve /is create", "Steve move islands 52 100 52");
		assertTrue(s.run("Steve /is sethome").endsWith("[Steve] §aThe island home is set.\n"));
		s.run("Steve move islands 46 100 46");
		assertTrue(s.run("Steve /is home").endsWith("[Steve] §aTeleported to the island home of Steve.\n"));
		assertTrue(s.run("Steve show").startsWith("Steve at islands 52.0 100.0 52.0,"));
		s.run("Steve move islands 52 110 52");
		// At height 110 over the island there is no solid block under the feet, so the home is
		// refused.
		assertTrue(s.run("Steve /is sethome").endsWith("[Steve] §cNo safe position was found.\n"));
		assertTrue(s.run("Alex /is sethome").endsWith("[Alex] §cYou have no island.\n"));
	}

	@Test
	void homeTakesMembersThereAndRefusesAnUnsafeHomeOrNoIsland(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve", "join Alex", "join Bob", "Steve /is create", "Alex /is join Steve", "Steve /is accept");
		assertTrue(s.run("Alex /is home").endsWith("[Alex] §aTeleported to the island home of Alex.\n"));
		assertTrue(s.run("Alex show").startsWith("Alex at islands 50.0 100.0 50.0,"));
		s.run("Steve break 50 99 50");
		// Breaking the grass under the home leaves the stored home unsafe, so home is refused
		// instead of teleporting.
		assertTrue(s.run("Steve /is home").endsWith("[Steve] §cThe island home is not safe; try /is fixhome.\n"));
		assertTrue(s.run("Bob /is home").endsWith("[Bob] §cYou have no island.\n"));
	}

	@Test
	void fixhomeMovesTheHomeAboveASolidBlockOfTheIsland(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve", "join Bob", "Steve /is create", "Steve break 50 99 50");
		assertTrue(s.run("Steve /is fixhome").endsWith("[Steve] §aThe island home is set.\n"));
		s.run("Steve /is home");
		// With 50,99,50 gone, the new home stands over a solid block at 53,99,53.
		assertTrue(s.run("Steve show").startsWith("Steve at islands 53.0 100.0 53.0,"));
		assertTrue(s.run("Bob /is fixhome").endsWith("[Bob] §cYou have no island.\n"));
	}
}
