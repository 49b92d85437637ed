package com.brararen.tfcoffsetsmoker;

import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;
import com.brararen.tfcoffsetsmoker.common.container.OffsetSmokerMenu;
import com.brararen.tfcoffsetsmoker.common.registry.ModItems;
import com.brararen.tfcoffsetsmoker.example.OffsetSmokerExample;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;

import net.dries007.tfc.common.blockentities.AbstractFirepitBlockEntity;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.devices.StoveBlock;
import net.dries007.tfc.common.capabilities.BlockCapabilities;
import net.dries007.tfc.common.component.food.FoodCapability;
import net.dries007.tfc.common.component.food.FoodTrait;
import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.core.Holder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.config.ModConfig;

/**
 * Boots the mod through the example into one config folder, and does what a player would.
 */
public final class TestWorld {
    public static final Path CONFIG_DIR = Path.of("target", "test-config");
    /** The LEFT half of {@link #smokerBesideStove}; its stove stands west, the RIGHT half east. */
    public static final BlockPos LEFT = new BlockPos(0, 64, 0);

    private TestWorld() {
    }

    public static ServerLevel boot() {
        return OffsetSmokerExample.boot(CONFIG_DIR);
    }

    /** A player looking south, so what it places faces north. */
    public static ServerPlayer player(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level);
        player.setYRot(Direction.SOUTH.toYRot());
        return player;
    }

    public static void stove(Level level, BlockPos pos, Direction facing) {
        level.setBlockAndUpdate(pos, TFCBlocks.STOVE.get().defaultBlockState().setValue(StoveBlock.FACING, facing));
    }

    /** A north-facing stove at LEFT.west() and the smoker placed by a player clicking the ground. */
    public static OffsetSmokerBlockEntity smokerBesideStove(ServerLevel level, ServerPlayer player) {
        stove(level, LEFT.west(), Direction.NORTH);
        level.setBlockAndUpdate(LEFT.below(), Blocks.STONE.defaultBlockState());
        OffsetSmokerExample.useOn(player, new ItemStack(ModItems.OFFSET_SMOKER.get()), LEFT.below());
        return (OffsetSmokerBlockEntity) level.getBlockEntity(LEFT);
    }

    /**
     * Rewrites config lines (e.g. "enableStandaloneSmoker = true") and has the container reload the
     * file, as NeoForge's watcher does; closing restores the file.
     */
    public static AutoCloseable config(String... lines) throws IOException {
        Path file = CONFIG_DIR.resolve("tfcoffsetsmoker-common.toml");
        String original = Files.readString(file);
        String changed = original;
        for (String line : lines) {
            String key = line.substring(0, line.indexOf('=')).trim();
            changed = changed.replaceAll("(?m)^(\\s*)" + key + " = .*$", "$1" + Matcher.quoteReplacement(line));
        }
        Files.writeString(file, changed);
        OffsetSmokerExample.modContainer().getConfigs().forEach(ModConfig::reload);
        return () -> {
            Files.writeString(file, original);
            OffsetSmokerExample.modContainer().getConfigs().forEach(ModConfig::reload);
        };
    }

    /** Lights the stove beside the smoker with one charcoal, fed through the smoker's side. */
    public static void lightStove(ServerLevel level, ServerPlayer player) {
        level.getCapability(BlockCapabilities.ITEM, LEFT, Direction.EAST).insertItem(0, new ItemStack(TFCItems.CHARCOAL), false);
        OffsetSmokerExample.useOn(player, new ItemStack(TFCItems.FIRESTARTER), LEFT.west());
    }

    /** Shift-clicks a stack from the player's first menu slot onward in the open smoker menu. */
    public static void shiftClick(ServerPlayer player, int playerSlot, ItemStack stack) {
        Slot slot = player.containerMenu.slots.get(OffsetSmokerMenu.UPGRADE_MENU_SLOT + 1 + playerSlot);
        slot.set(stack);
        player.containerMenu.clicked(slot.index, 0, ClickType.QUICK_MOVE, player);
    }

    public static void stoveFuel(Level level, int slot) {
        ((AbstractFirepitBlockEntity<?>) level.getBlockEntity(LEFT.west())).getInventory().insertItem(slot, new ItemStack(TFCItems.CHARCOAL), false);
    }

    public static ItemStack food(String name, Holder<FoodTrait> trait) {
        ItemStack stack = new ItemStack(TFCItems.FOOD.get(name));
        return trait == null ? stack : FoodCapability.applyTrait(stack, trait);
    }

    public static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    public static List<ItemEntity> drops(Level level) {
        return level.entities.stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
    }
}
