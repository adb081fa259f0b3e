package me.galdemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J1, J2: enable, disable and restart. */
class PluginTest {

	@Test
	void enableWritesTheDataFolderAndARestartReadsUsersBack(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		for (String f : new String[] { "messages.yml", "config.yml", "users.yml", "islands.yml", "schematics/normal.schematic" })
			assertTrue(new File(dir, "plugins/PVSkyBlock/" + f).exists(), f);
		assertNotNull(Bukkit.getWorld("islands"));
		assertEquals("[Steve] PVSkyBlock V1.1 by Dunmore\n", s.run("join Steve", "Steve /is ver", "stop"));
		assertTrue(s.read("users.yml").contains("Steve,false"));
		s.start();
		s.run("stop");
		assertTrue(s.read("users.yml").contains("Steve,false"));
	}
}
