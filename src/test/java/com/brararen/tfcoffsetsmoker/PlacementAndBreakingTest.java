/*
 * Checks the two-block smoker as a player meets it in the test world. The tests cover placement
 * beside a stove and its clockwise fallback, survival and creative breaking of either half, plain
 * block replacement, and the shapes, rotation and mirroring of its states. Most tests build their
 * setup through TestWorld.smokerBesideStove, so the smoker's LEFT half is at LEFT, its RIGHT half
 * is east and the stove is west.
 */
package com.brararen.tfcoffsetsmoker;

import static com.brararen.tfcoffsetsmoker.TestWorld.LEFT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brararen.tfcoffsetsmoker.common.block.OffsetSmokerBlock;
import com.brararen.tfcoffsetsmoker.common.block.OffsetSmokerPart;
import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;
import com.brararen.tfcoffsetsmoker.common.registry.ModBlocks;
import com.brararen.tfcoffsetsmoker.common.registry.ModItems;
import com.brararen.tfcoffsetsmoker.example.OffsetSmokerExample;

import java.util.List;

import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.junit.jupiter.api.Test;

class PlacementAndBreakingTest {
    /**
     * JUnit makes a new instance for each test method, so these fields are set up again for every
     * test.
     */
    private final ServerLevel level = TestWorld.boot();
    /**
     * The player looks south, so everything it places faces north.
     */
    private final ServerPlayer player = TestWorld.player(level);

    @Test
    void placingPutsLeftAtTheClickAndRightClockwiseWithOneBlockEntity() {
        TestWorld.smokerBesideStove(level, player);
        BlockState left = level.getBlockState(LEFT);
        BlockState right = level.getBlockState(LEFT.east());
        assertEquals(Direction.NORTH, left.getValue(OffsetSmokerBlock.FACING));
        assertEquals(OffsetSmokerPart.LEFT, left.getValue(OffsetSmokerBlock.PART));
        assertEquals(OffsetSmokerPart.RIGHT, right.getValue(OffsetSmokerBlock.PART));
        // Only the LEFT half holds the block entity; the RIGHT half has none.
        assertInstanceOf(OffsetSmokerBlockEntity.class, level.getBlockEntity(LEFT));
        assertNull(level.getBlockEntity(LEFT.east()));
        // The single smoker item was used up by a successful placement.
        assertTrue(player.getMainHandItem().isEmpty());
        // The client level got both halves too.
        assertEquals(right, level.clientLevel().getBlockState(LEFT.east()));
    }

    @Test
    void placementNeedsAStoveAndTurnsAwayFromABlockedSide() {
        // Stone is the only block placed here, with no stove beside it, so the click must leave
        // LEFT empty and the stack at a count of 1.
        level.setBlockAndUpdate(LEFT.below(), Blocks.STONE.defaultBlockState());
        ItemStack stack = new ItemStack(ModItems.OFFSET_SMOKER.get());
        OffsetSmokerExample.useOn(player, stack, LEFT.below());
        assertTrue(level.getBlockState(LEFT).isAir());
        assertEquals(1, stack.getCount());

        // North is preferred but its RIGHT spot is taken, so the smoker turns clockwise to east,
        // which needs an east-facing stove on its north side.
        TestWorld.stove(level, LEFT.west(), Direction.NORTH);
        TestWorld.stove(level, LEFT.north(), Direction.EAST);
        level.setBlockAndUpdate(LEFT.east(), Blocks.STONE.defaultBlockState());
        OffsetSmokerExample.useOn(player, stack, LEFT.below());
        assertEquals(Direction.EAST, level.getBlockState(LEFT).getValue(OffsetSmokerBlock.FACING));
        // Facing east, the RIGHT half lands at LEFT.south, one turn clockwise from the facing.
        assertEquals(OffsetSmokerPart.RIGHT, level.getBlockState(LEFT.south()).getValue(OffsetSmokerBlock.PART));
    }

    @Test
    void survivalBreakOfEitherHalfDropsTheItemAndInventoryAroundTheMiddle() {
        // Both rounds use the same player and level, so the entity list is cleared each round to
        // keep the previous round's drops from being counted.
        for (BlockPos hit : List.of(LEFT, LEFT.east())) {
            level.entities.clear();
            OffsetSmokerBlockEntity smoker = TestWorld.smokerBesideStove(level, player);
            // An item in the upgrade slot gives the break a second drop besides the smoker item.
            smoker.getInventory().setStackInSlot(OffsetSmokerBlockEntity.UPGRADE_SLOT, new ItemStack(TFCItems.BRASS_MECHANISMS));

            player.gameMode.destroyBlock(hit);
            assertTrue(level.getBlockState(LEFT).isAir() && level.getBlockState(LEFT.east()).isAir());
            // The mined statistic adds up across rounds on the same player: 1 after breaking LEFT,
            // then 2 after breaking LEFT.east.
            assertEquals(hit == LEFT ? 1 : 2, player.getStat(Stats.BLOCK_MINED.get(ModBlocks.OFFSET_SMOKER.get())));
            List<ItemEntity> drops = TestWorld.drops(level);
            // Order matters: the smoker item is dropped first, then the inventory contents.
            assertEquals(List.of(ModItems.OFFSET_SMOKER.get(), TFCItems.BRASS_MECHANISMS.asItem()),
                    drops.stream().map(drop -> drop.getItem().getItem()).toList());
            for (ItemEntity drop : drops) {
                // The box is centred on x 1.0, the seam between LEFT (x 0 to 1) and LEFT.east (x 1
                // to 2), at z 0.5 and y 64.5 with small margins. So both drops spawn in the middle
                // of the two-block footprint, whichever half was hit.
                assertTrue(new AABB(1.0 - 0.18, 64.3, 0.32, 1.0 + 0.18, 64.7, 0.68).contains(drop.getX(), drop.getY(), drop.getZ()));
                assertEquals(10, drop.getPickUpDelay());
                // Every drop must get an upward push of at least 0.02.
                assertTrue(drop.getDeltaMovement().y >= 0.02);
            }
            // Exhaustion also adds up on the shared player: 0.005 for one break, so 0.01 after the
            // second round.
            assertEquals(hit == LEFT ? 0.005f : 0.01f, player.getExhaustion(), 1e-6);
        }
    }

    @Test
    void creativeBreakRemovesBothHalvesWithoutDrops() {
        TestWorld.smokerBesideStove(level, player).getInventory().setStackInSlot(OffsetSmokerBlockEntity.UPGRADE_SLOT, new ItemStack(TFCItems.BRASS_MECHANISMS));
        // instabuild turns on creative breaking, which must remove both halves without dropping
        // the item or the upgrade.
        player.getAbilities().instabuild = true;
        player.gameMode.destroyBlock(LEFT.east());
        assertTrue(level.getBlockState(LEFT).isAir() && level.getBlockState(LEFT.east()).isAir());
        assertTrue(TestWorld.drops(level).isEmpty());
    }

    @Test
    void removingEitherHalfOtherwiseDropsTheMastersItemAndInventoryOnce() {
        // The RIGHT half is removed first, then LEFT. Replacing either half with air must clear
        // both halves and give exactly two drops, the item and the mechanisms, never a doubled
        // set.
        for (BlockPos removed : List.of(LEFT.east(), LEFT)) {
            level.entities.clear();
            TestWorld.smokerBesideStove(level, player).getInventory().setStackInSlot(OffsetSmokerBlockEntity.UPGRADE_SLOT, new ItemStack(TFCItems.BRASS_MECHANISMS));
            level.setBlockAndUpdate(removed, Blocks.AIR.defaultBlockState());
            assertTrue(level.getBlockState(LEFT).isAir() && level.getBlockState(LEFT.east()).isAir());
            assertEquals(2, TestWorld.drops(level).size());
        }
    }

    @Test
    void shapesTurnWithTheFacingAndRotateAndMirrorTurnTheFacing() {
        TestWorld.smokerBesideStove(level, player);
        BlockState north = level.getBlockState(LEFT);
        // The lid handle box {10, 12, -3, 11, 13, 0} sticks out in front, north of the block.
        assertTrue(boxes(north.getShape(level, LEFT)).contains(new AABB(10 / 16.0, 12 / 16.0, -3 / 16.0, 11 / 16.0, 13 / 16.0, 0)));
        // Turning the north box {10, 12, -3, 11, 13, 0} a quarter turn clockwise gives x 16 to 19
        // and z 10 to 11. That is the box checked next, sticking out east of the block.
        BlockState east = north.rotate(Rotation.CLOCKWISE_90);
        assertEquals(Direction.EAST, east.getValue(OffsetSmokerBlock.FACING));
        assertTrue(boxes(east.getShape(level, LEFT)).contains(new AABB(1, 12 / 16.0, 10 / 16.0, 19 / 16.0, 13 / 16.0, 11 / 16.0)));
        // Collision and interaction shapes must equal the outline shape box for box.
        assertEquals(boxes(east.getShape(level, LEFT)), boxes(east.getCollisionShape(level, LEFT)));
        assertEquals(boxes(east.getShape(level, LEFT)), boxes(east.getInteractionShape(level, LEFT)));
        // The RIGHT half carries the chimney, 29 pixels high.
        assertEquals(29 / 16.0, level.getBlockState(LEFT.east()).getShape(level, LEFT.east()).bounds().maxY, 1e-9);
        // A left-right mirror swaps north and south in the facing.
        assertEquals(Direction.SOUTH, north.mirror(Mirror.LEFT_RIGHT).getValue(OffsetSmokerBlock.FACING));
    }

    /**
     * toAabbs gives a list, so the equality checks above also depend on the order of the boxes.
     */
    private static List<AABB> boxes(VoxelShape shape) {
        return shape.toAabbs();
    }
}
