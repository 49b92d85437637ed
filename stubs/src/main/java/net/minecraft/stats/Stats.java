// Stand-in for Minecraft's Stats: the stat types this project awards.
package net.minecraft.stats;

import net.minecraft.world.level.block.*;

public final class Stats {
    public static final StatType<Block> BLOCK_MINED = new StatType<>("mined");
}
