// Stand-in for TFC's StartFireEvent: posted to light a block; a handler that lights it cancels it.
package net.dries007.tfc.util.events;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.common.*;

public class StartFireEvent extends Event implements ICancellableEvent {
    private final Level level;
    private final BlockPos pos;
    private final BlockState state;

    public StartFireEvent(Level level, BlockPos pos, BlockState state) {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    public static boolean startFire(Level level, BlockPos pos) { return NeoForge.EVENT_BUS.post(new StartFireEvent(level, pos, level.getBlockState(pos))).isCanceled(); }

    public Level getLevel() { return level; }

    public BlockPos getPos() { return pos; }

    public BlockState getState() { return state; }
}
