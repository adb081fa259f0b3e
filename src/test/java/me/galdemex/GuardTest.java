/*
 * Checks the island world's guards on breaking blocks, placing blocks and moving, using the layout
 * built by islands. Each test expects cancels for players outside their own island, and none for
 * owners, members, the operator, or in the normal world.
 */
package me.galdemex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The guards of the island world. */
class GuardTest {

	/** Steve owns cell (0,0) with member Alex, Bob owns cell (0,1), Carol is an operator in the island world. */
	TestServer islands(File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve", "join Alex", "join Bob", "join Carol", "op Carol", "Steve /is create", "Alex /is join Steve", "Steve /is accept",
				"Alex /is home", "Bob /is create", "Carol move islands 0 100 0");
		return s;
	}

	@Test
	void breakingOutsideOnesOwnIslandIsCancelledInTheIslandWorldOnly(@TempDir File dir) throws Exception {
		TestServer s = islands(dir);
		// 120,99,120 lies in the gap between Steve's area, which ends below z 101, and Bob's cell,
		// so it is refused just like Steve's island.
		assertEquals("BlockBreakEvent cancelled\nBlockBreakEvent cancelled\nblock GRASS_BLOCK\n", s.run("Bob break 49 99 49", "Bob break 120 99 120", "block islands 49 99 49"));
		assertEquals("block AIR\nblock AIR\nblock AIR\n", s.run("Steve break 49 99 49", "Alex break 48 99 49", "Carol break 47 99 49",
				"block islands 49 99 49", "block islands 48 99 49", "block islands 47 99 49"));
		// After respawning, Bob stands in the normal world, where the guards do not apply.
		s.run("Bob place 5 5 5 DIRT", "Bob respawn");
		assertEquals("block AIR\n", s.run("Bob break 5 5 5", "block world 5 5 5"));
	}

	@Test
	void placingOutsideOnesOwnIslandIsCancelledInTheIslandWorldOnly(@TempDir File dir) throws Exception {
		TestServer s = islands(dir);
		assertEquals("BlockPlaceEvent cancelled\nBlockPlaceEvent cancelled\nblock AIR\n", s.run("Bob place 49 100 49 DIRT", "Bob place 120 100 120 DIRT", "block islands 49 100 49"));
		assertEquals("block DIRT\nblock DIRT\nblock DIRT\n", s.run("Steve place 49 100 49 DIRT", "Alex place 48 100 49 DIRT", "Carol place 47 100 49 DIRT",
				"block islands 49 100 49", "block islands 48 100 49", "block islands 47 100 49"));
		s.run("Bob respawn");
		assertEquals("block DIRT\n", s.run("Bob place 5 5 5 DIRT", "block world 5 5 5"));
	}

	@Test
	void movingWhereOneHasNoIslandIsCancelledAboveTheMinimumHeight(@TempDir File dir) throws Exception {
		TestServer s = islands(dir);
		// At z 120 Bob is between the two islands' areas. The cancel holds at height 2, but at
		// height 1 the same spot passes.
		assertEquals("PlayerMoveEvent cancelled\nPlayerMoveEvent cancelled\n", s.run("Bob move islands 50 100 50", "Bob move islands 50 2 120"));
		assertEquals("", s.run("Bob move islands 50 100 220", "Alex move islands 20 100 20", "Bob move islands 50 1 120", "Carol move islands 50 100 120"));
		assertEquals("Bob at islands 50.0 1.0 120.0, inventory [], ender chest []\n", s.run("Bob show"));
	}
}
