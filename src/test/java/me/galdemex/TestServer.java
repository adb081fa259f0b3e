package me.galdemex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.Console;

/**
 * The plug-in under the stand-in server console, with its data folder under root.
 */
class TestServer {
	final File root;
	/**
	 * All output goes into this one buffer; run resets it so each call returns only its own
	 * output.
	 */
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Console console;

	TestServer(File root) throws Exception {
		this.root = root;
		start();
	}

	void start() throws Exception {
		// A new console on the same root, so after stop it reads back what was saved.
		console = new Console(root, new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	/** Runs the console lines and returns what they printed. */
	String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) console.run(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	/**
	 * The path is relative to the plug-in's data folder.
	 */
	String read(String file) throws Exception {
		return Files.readString(new File(root, "plugins/PVSkyBlock/" + file).toPath());
	}
}
