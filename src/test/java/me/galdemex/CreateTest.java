/*
 * Checks /is create end to end: islands are pasted from a schematic into successive grid cells of
 * the islands world and the creator is put at the island home. Refusals, unknown or escaping
 * names, schematics without a home marker and a narrower grid row are each traced through chat,
 * block and position checks.
 */
package me.galdemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** /is create, from normal.schematic and by name. */
class CreateTest {
	/**
	 * The expected contents of the starter chest that each pasted normal island holds, as the
	 * console prints an inventory.
	 */
	static final String STARTER = "[STRING x12, LAVA_BUCKET x1, WATER_BUCKET x2, BONE x2, SUGAR_CANE x1, BROWN_MUSHROOM x1, RED_MUSHROOM x1, PUMPKIN_SEEDS x1, MELON_SLICE x1, CACTUS x1, OAK_SAPLING x1]";

	@Test
	void createPastesNormalIslandsInNeighbouringCellsAndRefusesOwnersAndMembers(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve", "join Alex", "join Bob");
		assertTrue(s.run("Steve /is create").endsWith("[Steve] §aYour island is ready.\n"));
		assertTrue(s.run("Alex /is create").endsWith("[Alex] §aYour island is ready.\n"));
		assertTrue(s.run("Steve show").startsWith("Steve at islands 50.0 100.0 50.0,"));
		assertTrue(s.run("Alex show").startsWith("Alex at islands 50.0 100.0 200.0,"));
		// Cells lie 150 blocks apart on z, so Steve's home at 50,100,50 has air at the feet and
		// grass below, and the chest at 48,100,48 recurs at 48,100,198 in Alex's cell.
		assertEquals("block AIR\nblock GRASS_BLOCK\nblock CHEST " + STARTER + "\nblock CHEST " + STARTER + "\n",
				s.run("block islands 50 100 50", "block islands 50 99 50", "block islands 48 100 48", "block islands 48 100 198"));
		assertTrue(s.run("Steve /is create").contains("[Steve] §cYou already have an island."));
		s.run("Bob /is join Steve", "Steve /is accept");
		assertTrue(s.run("Bob /is create").contains("[Bob] §cYou already belong to an island."));
	}

	@Test
	void createByNameTakesTheNextCellAndRefusesMissingFilesAndPathsOutsideTheFolder(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		// The copy sits one folder above schematics, so the name ../x would reach it unless names
		// are kept inside that folder.
		Files.copy(new File(dir, "plugins/PVSkyBlock/schematics/normal.schematic").toPath(), new File(dir, "plugins/PVSkyBlock/x.schematic").toPath());
		s.run("join Steve", "join Alex", "join Bob", "Steve /is create", "Alex /is create");
		for (String name : new String[] { "nosuch", "../x" })
			assertTrue(s.run("Bob /is create " + name).endsWith("[Bob] §cThat island schematic was not found.\n"), name);
		// The two refused names take no cell: Bob still lands in the third cell at z 350, and
		// after the restart the list shows him at [0][2].
		assertTrue(s.run("Bob /is create normal").endsWith("[Bob] §aYour island is ready.\n"));
		assertTrue(s.run("Bob show").startsWith("Bob at islands 50.0 100.0 350.0,"));
		assertEquals("block GRASS_BLOCK\nblock GRASS_BLOCK\n", s.run("block islands 50 99 200", "block islands 50 99 350"));
		s.run("stop");
		s.start();
		assertTrue(s.run("join Bob", "op Bob", "Bob /is admin list").endsWith("[Bob] §b[0][0] §4Steve §a\n[Bob] §b[0][1] §4Alex §a\n[Bob] §b[0][2] §4Bob §a\n"));
	}

	@Test
	void createByNameStoresNoIslandWhenTheSchematicHasNoHomeMarker(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		try (InputStream in = CreateTest.class.getResourceAsStream("/nomarker.schematic")) {
			Files.copy(in, new File(dir, "plugins/PVSkyBlock/schematics/nomarker.schematic").toPath());
		}
		s.run("join Steve", "join Bob", "Steve /is create");
		// Only the progress line is printed; with no home marker no island is stored, so home is
		// refused and after a restart only Steve's island is listed.
		assertEquals("[Bob] §aCreating your island...\n", s.run("Bob /is create nomarker"));
		assertEquals("[Bob] §cYou have no island.\n", s.run("Bob /is home"));
		assertEquals("", s.run("stop"));
		s.start();
		assertTrue(s.run("join Bob", "op Bob", "Bob /is admin list").endsWith("[Bob] §b[0][0] §4Steve §a\n"));
	}

	@Test
	void gridCellsSpanIslandSizeWithSpacingAndIslandsArePastedAtTheirCentre(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("stop");
		Path config = new File(dir, "plugins/PVSkyBlock/config.yml").toPath();
		// With two islands per row, the third island wraps to the next row, cell [1][0], whose
		// centre is x 200, z 50.
		Files.writeString(config, Files.readString(config).replace("max-islands-in-row: 10", "max-islands-in-row: 2"));
		s.start();
		s.run("join Steve", "join Alex", "join Bob", "Steve /is create", "Alex /is create", "Bob /is create");
		assertTrue(s.run("Bob show").startsWith("Bob at islands 200.0 100.0 50.0,"));
		// Bob's area runs from 150 to 250 on x and from 0 to 100 on z, and it counts as inside up
		// to one past the upper corner. So these three points stay allowed, while 149.5 on x and
		// 101.5 on z are cancelled.
		assertEquals("", s.run("Bob move islands 150 100 0", "Bob move islands 250.5 255.5 100.5", "Bob move islands 200 2 50"));
		assertEquals("PlayerMoveEvent cancelled\nPlayerMoveEvent cancelled\n", s.run("Bob move islands 149.5 100 50", "Bob move islands 200 100 101.5"));
	}
}
