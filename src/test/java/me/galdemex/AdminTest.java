package me.galdemex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J16, J17, J18: the admin subcommands. */
class AdminTest {

	@Test
	void setspawnWritesTheConfigAndRespawnsGoThereAtOnce(@TempDir File dir) throws Exception {
		TestServer s = new TestServer(dir);
		s.run("join Steve", "join Alex", "op Steve", "Steve move world 10.5 64 -3");
		assertTrue(s.run("Steve /is admin setspawn").endsWith("[Steve] §aThe respawn location is set.\n"));
		s.run("Alex respawn");
		assertTrue(s.run("Alex show").startsWith("Alex at world 10.5 64.0 -3.0,"));
		s.run("stop");
		assertTrue(s.read("config.yml").contains("respawnlocation: world,10.5,64.0,-3.0,0.0,0.0"));
	}
}
