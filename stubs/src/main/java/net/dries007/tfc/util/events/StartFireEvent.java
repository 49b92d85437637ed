// Stand-in for TFC's StartFireEvent: posted when something tries to light a block; a handler that lights it cancels the event.
package net.dries007.tfc.util.events;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.jetbrains.annotations.Nullable;

public class StartFireEvent extends Event implements ICancellableEvent {
    private final Level level;
    private final BlockPos pos;
    private final BlockState state;
    private final Direction targetedFace;
    @Nullable
    private final Player player;
    private final ItemStack itemStack;

    public StartFireEvent(Level level, BlockPos pos, BlockState state, Direction targetedFace, @Nullable Player player, ItemStack itemStack) {
        this.level = level;
        this.pos = pos;
        this.state = state;
        this.targetedFace = targetedFace;
        this.player = player;
        this.itemStack = itemStack;
    }

    /**
     * Posts the event on the game bus; returns true when a handler lit something (canceled it).
     */
    public static boolean startFire(Level level, BlockPos pos, BlockState state, Direction face, @Nullable Player player, ItemStack stack) {
        return NeoForge.EVENT_BUS.post(new StartFireEvent(level, pos, state, face, player, stack)).isCanceled();
    }

    public Level getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }

    public BlockState getState() {
        return state;
    }

    public Direction getTargetedFace() {
        return targetedFace;
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }
}
