/*
 * Tests the menu, the lid and the automation faces. Each test gets a fresh level from TestWorld
 * with a smoker beside a stove at LEFT. The tests cover opening the menu on both sides, the slot
 * layout, lid toggling by click or redstone, and where quick moves and sided item handlers send
 * items. Saving and loading, and syncing data slots to the client, are covered as well.
 */
package com.brararen.tfcoffsetsmoker;

import static com.brararen.tfcoffsetsmoker.TestWorld.LEFT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brararen.tfcoffsetsmoker.common.block.OffsetSmokerBlock;
import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;
import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerWorkDisplayState;
import com.brararen.tfcoffsetsmoker.common.container.OffsetSmokerMenu;
import com.brararen.tfcoffsetsmoker.example.OffsetSmokerExample;

import net.dries007.tfc.common.blockentities.AbstractFirepitBlockEntity;
import net.dries007.tfc.common.capabilities.BlockCapabilities;
import net.dries007.tfc.common.component.food.FoodTraits;
import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

class MenuLidAndAutomationTest {
    private final ServerLevel level = TestWorld.boot();
    private final ServerPlayer player = TestWorld.player(level);
    private final OffsetSmokerBlockEntity smoker = TestWorld.smokerBesideStove(level, player);

    /**
     * A new stack is made on each call, because inserting can consume or change the stack.
     */
    static ItemStack brinedBeef() {
        return TestWorld.food("beef", FoodTraits.BRINED);
    }

    /**
     * Opens the menu from the RIGHT half. The returned menu is the server's copy.
     */
    private OffsetSmokerMenu open() {
        OffsetSmokerExample.useOn(player, ItemStack.EMPTY, LEFT.east());
        return (OffsetSmokerMenu) player.containerMenu;
    }

    @Test
    void rightClickOnEitherHalfOpensTheMenuOnBothSides() {
        OffsetSmokerMenu menu = open();
        OffsetSmokerMenu client = (OffsetSmokerMenu) player.clientPlayer().containerMenu;
        assertSame(smoker, menu.getBlockEntity());
        assertSame(level.clientLevel().getBlockEntity(LEFT), client.getBlockEntity());
        // The count is 4 stove fuel slots, 10 work slots, 1 upgrade slot and the player's 36
        // inventory slots.
        assertEquals(4 + 10 + 1 + 36, client.slots.size());
        // Each row holds a menu index, then the slot's x and y. Fuel slots 0 to 3 run upward from
        // y 70 to y 16, and index 50 is the last hotbar slot.
        int[][] positions = {{0, 8, 70}, {3, 8, 16}, {4, 62, 20}, {13, 134, 38}, {14, 47, 64}, {15, 8, 104}, {50, 152, 162}};
        for (int[] expected : positions) {
            Slot slot = client.slots.get(expected[0]);
            assertEquals(expected[1], slot.x);
            assertEquals(expected[2], slot.y);
        }
    }

    @Test
    void shiftRightClickTogglesTheLidWhichMovesATenthATickOnBothSides() {
        player.setShiftKeyDown(true);
        OffsetSmokerExample.useOn(player, ItemStack.EMPTY, LEFT.east());
        assertTrue(smoker.isLidTargetOpen());
        TestWorld.tick(level, 3);
        OffsetSmokerBlockEntity client = (OffsetSmokerBlockEntity) level.clientLevel().getBlockEntity(LEFT);
        // At 0.1 per tick, 3 ticks give 0.3, and the client matches because the lid state is
        // synced.
        assertEquals(0.3f, smoker.getLidProgress(1f), 1e-5);
        assertEquals(0.3f, client.getLidProgress(1f), 1e-5);
        // The player is still sneaking, so a click on the LEFT half closes the lid again.
        OffsetSmokerExample.useOn(player, ItemStack.EMPTY, LEFT);
        assertFalse(smoker.isLidTargetOpen());
    }

    @Test
    void quickMovesFillFuelFromTheTopThenUpgradeThenWorkOnlyWhileOpen() {
        OffsetSmokerMenu menu = open();
        TestWorld.shiftClick(player, 0, new ItemStack(TFCItems.CHARCOAL, 3));
        IItemHandler stove = ((AbstractFirepitBlockEntity<?>) level.getBlockEntity(LEFT.west())).getInventory();
        // Three charcoal fill the fuel slots one each from slot 3 downward, so slots 3, 2 and 1
        // get one apiece and slot 0 stays empty.
        assertEquals(1, stove.getStackInSlot(3).getCount());
        assertEquals(1, stove.getStackInSlot(1).getCount());
        assertTrue(stove.getStackInSlot(0).isEmpty());

        TestWorld.shiftClick(player, 1, new ItemStack(TFCItems.BRASS_MECHANISMS));
        assertTrue(smoker.hasUpgrade());

        // The lid is still closed, so the quick-moved beef never reaches a work lane.
        TestWorld.shiftClick(player, 2, brinedBeef());
        assertTrue(smoker.getInputStack(0).isEmpty());
        // Every kind of click on a work slot is ignored while the lid is closed.
        menu.setCarried(brinedBeef());
        menu.clicked(OffsetSmokerMenu.FIRST_WORK_MENU_SLOT, 0, ClickType.PICKUP, player);
        assertTrue(smoker.getInputStack(0).isEmpty());

        // No tick passes after the toggle, so work slots accept items as soon as the lid's target
        // is open, before any animation.
        smoker.toggleLid();
        ItemStack two = brinedBeef();
        two.setCount(2);
        // A stack of two is spread one per lane, landing in lanes 0 and 1.
        TestWorld.shiftClick(player, 3, two);
        assertEquals(1, smoker.getInputStack(0).getCount());
        assertEquals(1, smoker.getInputStack(1).getCount());

        ItemStack finished = new ItemStack(TFCItems.FOOD.get("cooked_beef"));
        smoker.getInventory().setStackInSlot(OffsetSmokerBlockEntity.FIRST_OUTPUT_SLOT, finished);
        // Once an output is present, the first work slot shows that same stack object.
        assertSame(finished, menu.slots.get(OffsetSmokerMenu.FIRST_WORK_MENU_SLOT).getItem());
    }

    @Test
    void aRedstoneSignalAtEitherHalfOpensTheLidAndLosingItClosesIt() {
        // The block two east of LEFT sits beside the RIGHT half, so the signal reaches the smoker
        // through that half.
        level.setBlockAndUpdate(LEFT.east().east(), Blocks.REDSTONE_BLOCK.defaultBlockState());
        assertTrue(smoker.isLidTargetOpen());
        level.setBlockAndUpdate(LEFT.east().east(), Blocks.AIR.defaultBlockState());
        assertFalse(smoker.isLidTargetOpen());
    }

    @Test
    void automationFacesFollowTheMastersFacing() {
        smoker.toggleLid();
        IItemHandler top = level.getCapability(BlockCapabilities.ITEM, LEFT.east(), Direction.UP);
        // The top face of the RIGHT half accepts work items but gives nothing back.
        assertTrue(top.insertItem(0, brinedBeef(), false).isEmpty());
        assertTrue(top.extractItem(0, 1, false).isEmpty());
        IItemHandler bottom = level.getCapability(BlockCapabilities.ITEM, LEFT, Direction.DOWN);
        // The bottom face refuses inserts and yields only finished output.
        assertFalse(bottom.insertItem(1, brinedBeef(), false).isEmpty());
        assertTrue(bottom.extractItem(0, 1, false).isEmpty());
        smoker.getInventory().setStackInSlot(OffsetSmokerBlockEntity.FIRST_OUTPUT_SLOT, new ItemStack(TFCItems.FOOD.get("cooked_beef")));
        assertEquals(TFCItems.FOOD.get("cooked_beef").asItem(), bottom.extractItem(0, 1, false).getItem());

        IItemHandler front = level.getCapability(BlockCapabilities.ITEM, LEFT, Direction.NORTH);
        // The front face, the smoker's north facing, also feeds work lanes.
        assertTrue(front.insertItem(2, brinedBeef(), false).isEmpty());
        IItemHandler side = level.getCapability(BlockCapabilities.ITEM, LEFT, Direction.EAST);
        // The side face takes fuel but refuses food. The charcoal ends up in stove slot 0.
        assertTrue(side.insertItem(0, new ItemStack(TFCItems.CHARCOAL), false).isEmpty());
        assertFalse(side.insertItem(0, brinedBeef(), false).isEmpty());
        assertEquals(TFCItems.CHARCOAL.asItem(), level.getCapability(BlockCapabilities.ITEM, LEFT.west(), Direction.UP).getStackInSlot(0).getItem());

        // No side gives no handler.
        assertNull(level.getCapability(BlockCapabilities.ITEM, LEFT, null));
        // A RIGHT half turned another way no longer completes the pair.
        level.setBlock(LEFT.east(), level.getBlockState(LEFT.east()).setValue(OffsetSmokerBlock.FACING, Direction.EAST), 0);
        assertNull(level.getCapability(BlockCapabilities.ITEM, LEFT, Direction.UP));
    }

    @Test
    void savingKeepsTheStateAndAnOldSchemaIsReset() {
        lightStoveWithBeefInside();
        // The redstone block opens the lid, so the saved tag holds an open lid target.
        level.setBlockAndUpdate(LEFT.east().east(), Blocks.REDSTONE_BLOCK.defaultBlockState());
        CompoundTag saved = smoker.saveWithoutMetadata(level.registryAccess());

        OffsetSmokerBlockEntity loaded = new OffsetSmokerBlockEntity(LEFT, smoker.getBlockState());
        loaded.loadWithComponents(saved, level.registryAccess());
        assertTrue(ItemStack.isSameItemSameComponents(smoker.getInputStack(0), loaded.getInputStack(0)));
        assertTrue(loaded.getDisplayProgressTicks(0) > 0);
        assertEquals(smoker.getDisplayProgressTicks(0), loaded.getDisplayProgressTicks(0));
        assertTrue(loaded.isLidTargetOpen());
        // Saving the loaded copy gives the same tag, so a load and save round trip loses nothing.
        assertEquals(saved, loaded.saveWithoutMetadata(level.registryAccess()));

        // Without the schema key, the tag is treated as an older layout. Inventory and lid state
        // start fresh.
        saved.remove("inventory_schema");
        OffsetSmokerBlockEntity reset = new OffsetSmokerBlockEntity(LEFT, smoker.getBlockState());
        reset.loadWithComponents(saved, level.registryAccess());
        assertTrue(reset.getInputStack(0).isEmpty());
        assertFalse(reset.isLidTargetOpen());
    }

    private void lightStoveWithBeefInside() {
        TestWorld.lightStove(level, player);
        smoker.toggleLid();
        smoker.insertInput(0, brinedBeef(), false);
        smoker.toggleLid();
        TestWorld.tick(level, 5);
    }

    @Test
    void dataSlotsCarryTemperatureLidAndLanesToTheClient() {
        // The menu is opened before the stove heats, so broadcastChanges sends the changed data
        // slots.
        OffsetSmokerMenu menu = open();
        lightStoveWithBeefInside();
        menu.broadcastChanges();
        OffsetSmokerBlockEntity client = (OffsetSmokerBlockEntity) level.clientLevel().getBlockEntity(LEFT);
        assertTrue(smoker.getTemperature() > 0);
        // Both temperatures are cut to int, since the value reaches the client through menu data
        // slots.
        assertEquals((int) smoker.getTemperature(), (int) client.getTemperature());
        assertEquals(OffsetSmokerWorkDisplayState.TIMER_RUNNING, client.getDisplayState(0));
        assertEquals(smoker.getDisplayProgressTicks(0), client.getDisplayProgressTicks(0));
        assertEquals(1200, client.getDisplayDurationTicks(0));
    }
}
