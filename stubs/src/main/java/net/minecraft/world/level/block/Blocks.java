// Stand-in for Minecraft's Blocks: air, a plain solid block and a redstone signal source.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;

public final class Blocks {
    public static final Block AIR = register("air", new SimpleBlock(Block.Properties.of().replaceable()) {
        public boolean isAirBlock() { return true; }

        protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.empty(); }
    });
    /**
     * Built with default properties, so this stone has none of the game's hardness or sound
     * settings.
     */
    public static final Block STONE = register("stone", new SimpleBlock(Block.Properties.of()));
    public static final Block REDSTONE_BLOCK = register("redstone_block", new SimpleBlock(Block.Properties.of()) {
        protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 15; }
    });

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }

    private static class SimpleBlock extends Block {
        SimpleBlock(Properties properties) { super(properties); }

        protected MapCodec<? extends Block> codec() { return simpleCodec(SimpleBlock::new); }
    }
}
