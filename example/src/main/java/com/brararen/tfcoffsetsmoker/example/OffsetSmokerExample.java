/*
 * Boots the offset smoker mod in-process and then plays through one full smoking run. The first
 * call to boot runs loadMods. loadMods touches the game's registries and marks tfc and the mod as
 * loaded. It builds TerraFirmaCraft, FirmaLife and the mod on one shared bus, posts the
 * registration and client events in order, loads the English language file, starts the server and
 * registers the Jade plugin. Each boot then makes a fresh level, points the client at its client
 * view and reloads JEI. main places a stove and smoker, fuels and lights the stove, loads brined
 * beef, ticks until output appears, and prints the Jade and JEI views.
 */
package com.brararen.tfcoffsetsmoker.example;

import com.brararen.tfcoffsetsmoker.TfcOffsetSmoker;
import com.brararen.tfcoffsetsmoker.client.ClientModEvents;
import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;
import com.brararen.tfcoffsetsmoker.common.registry.ModBlockEntities;
import com.brararen.tfcoffsetsmoker.common.registry.ModBlocks;
import com.brararen.tfcoffsetsmoker.common.registry.ModCreativeTabs;
import com.brararen.tfcoffsetsmoker.common.registry.ModFoodTraits;
import com.brararen.tfcoffsetsmoker.common.registry.ModItems;
import com.brararen.tfcoffsetsmoker.common.registry.ModMenus;
import com.brararen.tfcoffsetsmoker.common.registry.ModRecipeSerializers;
import com.brararen.tfcoffsetsmoker.common.registry.ModRecipeTypes;
import com.brararen.tfcoffsetsmoker.compat.jade.OffsetSmokerJadePlugin;
import com.brararen.tfcoffsetsmoker.compat.jei.OffsetSmokerJeiPlugin;
import com.brararen.tfcoffsetsmoker.compat.jei.OffsetSmokerLocalSmokingRecipeCategory;
import com.eerussianguy.firmalife.FirmaLife;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import mezz.jei.library.JeiHost;

import net.dries007.tfc.TerraFirmaCraft;
import net.dries007.tfc.common.capabilities.BlockCapabilities;
import net.dries007.tfc.common.component.food.FoodCapability;
import net.dries007.tfc.common.component.food.FoodTraits;
import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import snownee.jade.impl.JadeHost;

/**
 * Does what NeoForge and the game would do around the mod: loads it once per JVM, then hands out
 * fresh levels that share the global registries, data packs and config.
 */
public final class OffsetSmokerExample {
    /**
     * Non-null once loadMods has reached the mod's construction; boot treats it as the "mods are
     * loaded" flag.
     */
    private static ModContainer container;
    /**
     * Made only after every registry, capability, screen, creative tab and the language are in
     * place, so its resource reload sees all registered content. Every level from boot comes from
     * this one server.
     */
    private static MinecraftServer server;
    /**
     * Built once per load, unlike jei, which boot rebuilds for each level.
     */
    private static JadeHost jade;
    private static JeiHost jei;

    private OffsetSmokerExample() {
    }

    /**
     * synchronized so two threads cannot both see container as null and run loadMods twice. Each
     * call still returns a new level.
     */
    public static synchronized ServerLevel boot(Path configDir) {
        if (container == null) {
            loadMods(configDir);
        }
        ServerLevel level = server.createLevel();
        // The client side must point at the new level before JEI is reloaded below.
        Minecraft.getInstance().level = level.clientLevel();
        // JEI reloads its plugins whenever a world is joined, reading the client's recipes.
        jei = new JeiHost().load(new OffsetSmokerJeiPlugin());
        return level;
    }

    /**
     * The order matters. Vanilla content comes first. Mods are marked loaded before any
     * constructor runs, so presence checks made during construction see them. Listeners join the
     * bus before the events are posted. The server comes last. firmalife is constructed but not
     * marked loaded here.
     */
    private static void loadMods(Path configDir) {
        // The game's own blocks and items exist before any mod adds its registries.
        BuiltInRegistries.BLOCK.getKey(Blocks.AIR);
        BuiltInRegistries.ITEM.getKey(Items.AIR);
        ModList.get().setLoaded("tfc", true);
        ModList.get().setLoaded(TfcOffsetSmoker.MOD_ID, true);
        // All three constructors attach their listeners to this one bus, so each RegisterEvent
        // below reaches every mod.
        IEventBus modBus = BusBuilder.builder().build();
        new TerraFirmaCraft(modBus);
        new FirmaLife(modBus);
        // The container is created before the mod's constructor, which receives it.
        container = new ModContainer(TfcOffsetSmoker.MOD_ID, configDir);
        new TfcOffsetSmoker(modBus, container);
        // As @EventBusSubscriber scanning would on a client.
        modBus.register(ClientModEvents.class);

        // One RegisterEvent is posted per root registry. DeferredRegisters on the bus fill their
        // registry when its event arrives, so holders such as ModBlocks.OFFSET_SMOKER resolve only
        // after this loop.
        for (Registry<?> registry : Registry.roots()) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterMenuScreensEvent());
        CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(false);
        // Each tab first builds its own contents, then the event lets mods add to it. The creative
        // tab printout in main therefore shows both.
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            tab.buildContents(parameters);
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, parameters));
        }
        loadLanguage();

        server = new MinecraftServer();
        // Loads the data packs, recipes included, now that every registry exists.
        server.reloadResources();
        jade = new JadeHost().register(new OffsetSmokerJadePlugin());
    }

    private static void loadLanguage() {
        // Reads the mod's English lang file from the classpath. An IOException is rethrown
        // unchecked, so boot fails instead of running without translations.
        try (Reader reader = new InputStreamReader(OffsetSmokerExample.class.getResourceAsStream("/assets/tfcoffsetsmoker/lang/en_us.json"), StandardCharsets.UTF_8)) {
            Language.loadFrom(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Null until the first boot.
     */
    public static ModContainer modContainer() {
        return container;
    }

    public static JadeHost jade() {
        return jade;
    }

    /**
     * Replaced on every boot, so it reflects the latest level's recipes.
     */
    public static JeiHost jei() {
        return jei;
    }

    /**
     * Walks through the same steps a player would take. Each printout lets the registrations and
     * the run be checked by eye.
     */
    public static void main(String[] args) {
        ServerLevel level = boot(Path.of("config"));
        System.out.println("Block: " + BuiltInRegistries.BLOCK.getKey(ModBlocks.OFFSET_SMOKER.get()));
        System.out.println("Item: " + BuiltInRegistries.ITEM.getKey(ModItems.OFFSET_SMOKER.get()));
        System.out.println("Block entity type: " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(ModBlockEntities.OFFSET_SMOKER.get()));
        System.out.println("Menu type: " + BuiltInRegistries.MENU.getKey(ModMenus.OFFSET_SMOKER.get()));
        System.out.println("Food trait: " + FoodTraits.REGISTRY.getKey(ModFoodTraits.SMOKED.get()));
        System.out.println("Recipe type: " + BuiltInRegistries.RECIPE_TYPE.getKey(ModRecipeTypes.LOCAL_SMOKING.get()));
        System.out.println("Recipe serializer: " + BuiltInRegistries.RECIPE_SERIALIZER.getKey(ModRecipeSerializers.LOCAL_SMOKING.get()));
        System.out.println("Creative tab shows: " + ModCreativeTabs.OFFSET_SMOKER.get().getDisplayItems());

        // A stove facing north with the smoker's LEFT half to its east, as placement asks.
        ServerPlayer player = new ServerPlayer(level);
        // Stone goes under the stove, the LEFT half and the RIGHT half, so each placed block has
        // ground beneath it.
        BlockPos ground = new BlockPos(0, 63, 0);
        level.setBlockAndUpdate(ground, Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(ground.west(), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(ground.east(), Blocks.STONE.defaultBlockState());
        player.setYRot(Direction.SOUTH.toYRot());
        // useOn clicks the top face, so the stove lands at ground.west().above(), which is
        // smokerPos.west(). The stove is placed before the smoker, so it is already beside the
        // smoker when the smoker goes down.
        useOn(player, new ItemStack(TFCItems.STOVE), ground.west());
        useOn(player, new ItemStack(ModItems.OFFSET_SMOKER.get()), ground);
        BlockPos smokerPos = ground.above();
        // The cast relies on the block entity sitting at the LEFT half.
        OffsetSmokerBlockEntity smoker = (OffsetSmokerBlockEntity) level.getBlockEntity(smokerPos);
        System.out.println("Placed: stove " + level.getBlockState(smokerPos.west()).getBlock() + ", smoker " + level.getBlockState(smokerPos) + " and " + level.getBlockState(smokerPos.east()));

        // Fuel goes into the stove through the smoker's side face, then the firestarter lights it.
        for (int i = 0; i < 4; i++) {
            // One charcoal goes into each of slots 0 to 3 through the LEFT half's east face, which
            // hands fuel on to the stove.
            level.getCapability(BlockCapabilities.ITEM, smokerPos, Direction.EAST).insertItem(i, new ItemStack(TFCItems.CHARCOAL), false);
        }
        useOn(player, new ItemStack(TFCItems.FIRESTARTER), smokerPos.west());

        // The lid is opened, a brined raw beef goes in from above, and the lid is closed again.
        player.setShiftKeyDown(true);
        // A sneaking empty-hand click toggles the lid, so the first click opens it and the second
        // closes it again.
        useOn(player, ItemStack.EMPTY, smokerPos);
        // The beef is given the brined trait before it goes in, since the local smoking recipes
        // take brined input.
        ItemStack beef = FoodCapability.applyTrait(new ItemStack(TFCItems.FOOD.get("beef")), FoodTraits.BRINED);
        // Slot 0 through the top face is the first work lane, which takes items only while the lid
        // is open.
        level.getCapability(BlockCapabilities.ITEM, smokerPos, Direction.UP).insertItem(0, beef, false);
        useOn(player, ItemStack.EMPTY, smokerPos);
        player.setShiftKeyDown(false);

        int ticks = 0;
        // The run is capped at 20000 ticks so the loop ends even if no output ever appears. The
        // count is printed afterwards.
        while (smoker.getOutputStack(0).isEmpty() && ticks < 20000) {
            level.tick();
            ticks++;
        }
        System.out.println("After " + ticks + " ticks the smoker is at " + smoker.getTemperature() + " C");
        ItemStack output = smoker.getOutputStack(0);
        // Prints each trait as its registry id, so the trait the run added can be read off.
        System.out.println("Output: " + output + " with traits " + FoodCapability.get(output).getTraits().stream().map(trait -> FoodTraits.REGISTRY.getKey(trait)).toList());

        // The tooltip is taken at the RIGHT half, which shows the same data as the LEFT half.
        System.out.println("Jade tooltip: " + jade.tooltipAt(level, smokerPos.east()).lineTexts());
        System.out.println("JEI local smoking recipes: " + jei.recipes(OffsetSmokerLocalSmokingRecipeCategory.TYPE));
    }

    /** Uses the stack in the player's main hand on the top face of the target block, as a right-click does. */
    public static void useOn(ServerPlayer player, ItemStack stack, BlockPos target) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The hit is at the target's centre on its UP face, so a placed block goes to
        // target.above(). Whatever the main hand held before is replaced.
        player.gameMode.useItemOn(player.level(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(target), Direction.UP, target, false));
    }
}
