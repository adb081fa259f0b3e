// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit.block;

public class BlockState {
}
