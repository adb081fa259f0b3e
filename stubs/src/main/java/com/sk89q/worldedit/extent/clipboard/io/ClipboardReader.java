// Small working replacement for WorldEdit, not the real one: reads Sponge v2 schematics and pastes their blocks into the stand-in server's worlds.
package com.sk89q.worldedit.extent.clipboard.io;

import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.math.BlockVector3;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;

import org.bukkit.Material;

/**
 * Reads a Sponge schematic v2: gzip NBT with Width, Height, Length, Offset (the minimum point),
 * a Palette of block names to ids, BlockData as varints, and Metadata WEOffsetX/Y/Z, the minimum
 * point's offset from the origin.
 */
public class ClipboardReader implements Closeable {
	private final InputStream in;

	public ClipboardReader(InputStream in) { this.in = in; }

	public Clipboard read() throws IOException {
		CompoundBinaryTag s = BinaryTagIO.unlimitedReader().read(in, BinaryTagIO.Compression.GZIP);
		// Only version 2 is read here; WorldEdit's Sponge reader also takes other versions.
		if (s.getInt("Version") != 2) throw new IOException("Not a version 2 schematic");
		int w = s.getShort("Width"), h = s.getShort("Height"), l = s.getShort("Length");
		CompoundBinaryTag palette = s.getCompound("Palette");
		Material[] ids = new Material[palette.size()];
		for (String key : palette.keySet()) ids[palette.getInt(key)] = material(key);
		byte[] data = s.getByteArray("BlockData");
		Material[] blocks = new Material[w * h * l];
		int pos = 0;
		for (int i = 0; i < blocks.length; i++) {
			int id = 0, shift = 0;
			byte b;
			do {
				if (pos == data.length) throw new IOException("BlockData ends early");
				b = data[pos++];
				id |= (b & 0x7F) << shift;
				shift += 7;
			} while (b < 0);
			blocks[i] = ids[id];
		}
		int[] offset = s.getIntArray("Offset", new int[3]);
		CompoundBinaryTag meta = s.getCompound("Metadata");
		BlockVector3 origin = BlockVector3.at(offset[0] - meta.getInt("WEOffsetX"), offset[1] - meta.getInt("WEOffsetY"), offset[2] - meta.getInt("WEOffsetZ"));
		return new Clipboard(BlockVector3.at(offset[0], offset[1], offset[2]), origin, BlockVector3.at(w, h, l), blocks);
	}

	/** "minecraft:chest[facing=north]" is CHEST; states are dropped. */
	private static Material material(String key) throws IOException {
		try {
			// WorldEdit keeps the block states that are dropped here.
			return Material.valueOf(key.replaceFirst("^minecraft:", "").replaceFirst("\\[.*", "").toUpperCase(Locale.ROOT));
		} catch (IllegalArgumentException e) {
			throw new IOException("Unknown block " + key);
		}
	}

	@Override
	public void close() throws IOException { in.close(); }
}
