/*
 * Tests Utils on its own: the sign text parsers, clearArea on a pasted island, the box test
 * isInside and the safe-spot test isSafeLocation, which the commands and guards build on.
 */
package me.galdemex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import me.galdemex.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Chest;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The sign text helpers, clearArea, and the area and safety rules the commands rest on. */
class UtilsTest {

	@Test
	void signTextsGivePricesAndIds() {
		Utils u = new Utils();
		// Buy and sell parts may come in either order, and a missing part reads as 0.
		assertArrayEquals(new int[] { 10, 5 }, u.getPrice("B 10 : S 5"));
		assertArrayEquals(new int[] { 10, 5 }, u.getPrice("S 5 : B 10"));
		assertArrayEquals(new int[] { 10, 0 }, u.getPrice("B 10"));
		assertArrayEquals(new int[] { 0, 5 }, u.getPrice("S 5"));
		assertArrayEquals(new int[] { 35, 14 }, u.getIdAndSubId("35:14"));
		assertArrayEquals(new int[] { 35, 0 }, u.getIdAndSubId("35"));
		// Without a colon the sub id is 0, and text that is not a number gives 0 for both.
		assertArrayEquals(new int[] { 0, 0 }, u.getIdAndSubId("wool"));
		assertTrue(u.isId("35:14"));
		assertFalse(u.isId("35:a"));
		assertFalse(u.isId("wool"));
	}

	@Test
	void clearAreaTurnsEveryBlockOfTheAreaToAirAndEmptiesChestsFirst(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve", "Steve /is create");
		World w = Bukkit.getWorld("islands");
		// The chest is held before the clear so its inventory can still be checked after its block
		// is gone.
		Inventory chest = ((Chest) w.getBlockAt(48, 100, 48).getState()).getBlockInventory();
		// One block past the area's larger corner on each axis stays as it is.
		int[][] past = { { 54, 100, 50 }, { 50, 101, 50 }, { 50, 100, 54 } };
		for (int[] p : past)
			w.getBlockAt(p[0], p[1], p[2]).setType(Material.DIRT);
		// The corners are given upper first; every block from 47 to 53 and from 97 to 100 must
		// turn to air, with both corners included.
		Utils.clearArea(new Location(w, 53, 100, 53), new Location(w, 47, 97, 47));
		assertEquals("[]", chest.toString());
		for (int x = 47; x <= 53; x++)
			for (int y = 97; y <= 100; y++)
				for (int z = 47; z <= 53; z++)
					assertEquals(Material.AIR, w.getBlockAt(x, y, z).getType());
		for (int[] p : past)
			assertEquals(Material.DIRT, w.getBlockAt(p[0], p[1], p[2]).getType());
	}

	@Test
	void isInsideTakesTheBoxFromTheLowerCornersToOnePastTheUpperOnes() {
		Location l1 = new Location(null, 100, 255, 100), l2 = new Location(null, 0, 0, 0);
		// Corners may come in either order. The lower bound is inclusive and the box reaches to
		// one past the upper corner, so 100.5 is inside but 101 on z and 256.5 on y are not.
		assertTrue(Utils.isInside(new Location(null, 0, 0, 0), l1, l2));
		assertTrue(Utils.isInside(new Location(null, 100.5, 255.5, 100.5), l2, l1));
		assertFalse(Utils.isInside(new Location(null, -0.5, 10, 10), l1, l2));
		assertFalse(Utils.isInside(new Location(null, 10, 10, 101), l1, l2));
		assertFalse(Utils.isInside(new Location(null, 10, 256.5, 10), l1, l2));
	}

	@Test
	void aSafeLocationHasSolidGroundAndRoomForTheHead() {
		World w = new World("w");
		Location feet = new Location(w, 0.5, 1, 0.5);
		// Feet at y 1 need a solid block at y 0 and a free one at y 2 for the head.
		assertFalse(Utils.isSafeLocation(feet));
		w.getBlockAt(0, 0, 0).setType(Material.DIRT);
		assertTrue(Utils.isSafeLocation(feet));
		w.getBlockAt(0, 2, 0).setType(Material.DIRT);
		assertFalse(Utils.isSafeLocation(feet));
	}
}
