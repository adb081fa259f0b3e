package me.galdemex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J8, J9, J10: the island home. */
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
		assertTrue(s.run("Steve /is sethome").endsWith("[Steve] §cNo safe position was found.\n"));
		assertTrue(s.run("Alex /is sethome").endsWith("[Alex] §cYou have no island.\n"));
	}
}
