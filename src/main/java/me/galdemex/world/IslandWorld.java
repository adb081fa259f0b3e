/*
 * Creates or loads the island world named in the configuration as a normal world without
 * structures, using the generator named in the "genCommand" setting.
 */
package me.galdemex.world;

import me.galdemex.PVSkyBlock;
import me.galdemex.config.Config;

import org.bukkit.WorldCreator;
import org.bukkit.WorldType;

public class IslandWorld 
{
    public void loadWorld()
    {
        WorldCreator wc = new WorldCreator(PVSkyBlock.getConfiguration().getString(Config.ISLAND_WORLD_NAME));
        wc.type(WorldType.NORMAL);
        wc.generator(PVSkyBlock.getConfiguration().getString("genCommand"));
        wc.generateStructures(false);
        wc.createWorld();
    }
}
