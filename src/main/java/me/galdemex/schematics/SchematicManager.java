/*
 * Works with schematic files through WorldEdit. It sets up a schematics folder in the plugin's
 * data folder, copies a bundled default schematic into it, reads a schematic's bounds and pastes
 * one into a world. Each read method opens and parses the file again and keeps no clipboard
 * between calls.
 */
package me.galdemex.schematics;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.WorldEditException;
import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormat;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormats;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardReader;
import com.sk89q.worldedit.function.operation.Operation;
import com.sk89q.worldedit.function.operation.Operations;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.session.ClipboardHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;

import me.galdemex.PVSkyBlock;

import org.bukkit.Location;
import org.bukkit.World;

public class SchematicManager {

	PVSkyBlock plugin;
	File schematics;
	File normal;

	public SchematicManager(PVSkyBlock plugin) {
		this.plugin = plugin;
		this.schematics = new File(plugin.getDataFolder(), "schematics");
		if (!(this.schematics.exists())) {
			this.schematics.mkdir();
		}

		if (this.normal == null) {
			this.normal = new File(this.schematics.getPath(), "normal.schematic");
		}

		// Only a missing file is written, so a normal.schematic already on disk is never replaced
		// by the bundled copy.
		if (!normal.exists()) {
			InputStream in = null;
			OutputStream out = null;
			try {
				int len;
				in = plugin.getResource("normal.schematic");
				out = new FileOutputStream(normal);
				byte[] buf = new byte[1024];
				// Copies the resource in chunks of up to 1024 bytes, and len is the count actually
				// read, so only that many bytes are written on each pass.
				while ((len = in.read(buf)) != -1) {
					out.write(buf, 0, len);
				}
				plugin.getLogger().log(Level.INFO, "Default normal.schematic created!");
			} catch (IOException e) {
				// A failed copy is only logged and construction carries on without the default
				// file.
				plugin.getLogger().log(Level.WARNING, "Could not create normal.schematic!");
			} finally {
				// Each stream is closed in its own try, so an error closing the input still lets
				// the output be closed.
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Returns the minimum and maximum corners at indexes 0 and 1. If reading fails, the stack
	 * trace is printed and both entries stay null.
	 */
	public BlockVector3[] getSchematicMinMaxPoints(File schematic) {
		BlockVector3[] loc = new BlockVector3[2];
		ClipboardFormat format = ClipboardFormats.findByFile(schematic);
		try (FileInputStream in = new FileInputStream(schematic); ClipboardReader reader = format.getReader(in)) {
			Clipboard clipboard = reader.read();
			loc[0] = clipboard.getMinimumPoint();
			loc[1] = clipboard.getMaximumPoint();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return loc;
	}

	/**
	 * Returns the origin at index 0 and the size along each axis at index 1, with null entries
	 * after a read failure.
	 */
	public BlockVector3[] getSchematicOriginDimensions(File schematic) {
		BlockVector3[] loc = new BlockVector3[2];
		ClipboardFormat format = ClipboardFormats.findByFile(schematic);
		try (FileInputStream in = new FileInputStream(schematic); ClipboardReader reader = format.getReader(in)) {
			Clipboard clipboard = reader.read();
			loc[0] = clipboard.getOrigin();
			loc[1] = clipboard.getDimensions();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return loc;
	}

	/**
	 * Gets all four values from one parse: indexes 0 to 3 hold minimum, maximum, origin and
	 * dimensions.
	 */
	public BlockVector3[] getSchematicMinMaxPointsOriginDimensions(File schematic) {
		BlockVector3[] loc = new BlockVector3[4];
		ClipboardFormat format = ClipboardFormats.findByFile(schematic);
		try (FileInputStream in = new FileInputStream(schematic); ClipboardReader reader = format.getReader(in)) {
			Clipboard clipboard = reader.read();
			loc[0] = clipboard.getMinimumPoint();
			loc[1] = clipboard.getMaximumPoint();
			loc[2] = clipboard.getOrigin();
			loc[3] = clipboard.getDimensions();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return loc;
	}

	public void pasteSchematic(World world, File schematic, Location loc) throws IOException, WorldEditException {
		ClipboardFormat format = ClipboardFormats.findByFile(schematic);
		try (FileInputStream in = new FileInputStream(schematic); ClipboardReader reader = format.getReader(in)) {
			Clipboard clipboard = reader.read();
			// A block limit of -1 puts no cap on how many blocks this session may change.
			try (EditSession edit = WorldEdit.getInstance().getEditSessionFactory().getEditSession(new BukkitWorld(world), -1)) {
				// The clipboard's origin goes to the block coordinates of loc, with fractional
				// parts dropped. ignoreAirBlocks(false) makes air in the schematic overwrite
				// blocks already there.
				Operation operation = new ClipboardHolder(clipboard).createPaste(edit).to(BlockVector3.at(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ())).ignoreAirBlocks(false).build();
				Operations.complete(operation);
			}
		}
	}
}
