// Small working replacement for WorldEdit, not the real one: reads Sponge v2 schematics and pastes their blocks into the stand-in server's worlds.
package com.sk89q.worldedit.session;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.function.operation.Operation;
import com.sk89q.worldedit.math.BlockVector3;

import org.bukkit.Material;

public class ClipboardHolder {
	private final Clipboard clipboard;

	public ClipboardHolder(Clipboard clipboard) { this.clipboard = clipboard; }

	public PasteBuilder createPaste(EditSession target) { return new PasteBuilder(target); }

	public class PasteBuilder {
		private final EditSession target;
		private BlockVector3 to = BlockVector3.at(0, 0, 0);
		private boolean ignoreAirBlocks;

		PasteBuilder(EditSession target) { this.target = target; }

		public PasteBuilder to(BlockVector3 to) {
			this.to = to;
			return this;
		}

		public PasteBuilder ignoreAirBlocks(boolean ignoreAirBlocks) {
			this.ignoreAirBlocks = ignoreAirBlocks;
			return this;
		}

		/** A block at clipboard point p lands at to + (p - origin). */
		public Operation build() {
			return () -> {
				BlockVector3 d = clipboard.getDimensions(), min = clipboard.getMinimumPoint(), o = clipboard.getOrigin();
				for (int x = 0; x < d.getBlockX(); x++) {
					for (int y = 0; y < d.getBlockY(); y++) {
						for (int z = 0; z < d.getBlockZ(); z++) {
							Material m = clipboard.getBlock(x, y, z);
							if (ignoreAirBlocks && m == Material.AIR) continue;
							// Only the Material is set; block states and stored contents that
							// WorldEdit pastes are dropped.
							target.setBlock(to.getBlockX() + min.getBlockX() + x - o.getBlockX(), to.getBlockY() + min.getBlockY() + y - o.getBlockY(), to.getBlockZ() + min.getBlockZ() + z - o.getBlockZ(), m);
						}
					}
				}
			};
		}
	}
}
