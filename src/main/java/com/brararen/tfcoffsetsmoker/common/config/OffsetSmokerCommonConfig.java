/*
 * Exposes the mod's common config: a spec built once in static init, read through accessors that
 * prefer a non-null volatile override field over the spec value. recipeTuning snapshots the three
 * speed multipliers and the duration-override entry strings. When that snapshot equals the last
 * one it returns the cached OffsetSmokerRecipeTuning; otherwise it parses the entries into a
 * recipe-id-to-ticks map and caches the result. validateRecipeDurationOverrides uses that tuning
 * on the server to warn, once per distinct override map, about ids the recipe manager does not
 * know. The tuning cache and the last validated signature are shared state, and both are written
 * only under the class lock.
 */
package com.brararen.tfcoffsetsmoker.common.config;

import com.brararen.tfcoffsetsmoker.TfcOffsetSmoker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.jetbrains.annotations.Nullable;

public final class OffsetSmokerCommonConfig {
    public static final ModConfigSpec SPEC;
    private static final Values VALUES;

    /**
     * When one of these nullable override fields is non-null, its accessor returns it instead of
     * the matching spec value. They are volatile so a reader on any thread sees the latest write
     * without locking.
     */
    @Nullable
    private static volatile Boolean standaloneOverride;
    @Nullable
    private static volatile Double localSmokingSpeedMultiplierOverride;
    @Nullable
    private static volatile Double firmalifeSmokingSpeedMultiplierOverride;
    @Nullable
    private static volatile Double firmalifeOvenSpeedMultiplierOverride;
    @Nullable
    private static volatile List<String> recipeDurationOverrideEntriesOverride;
    /**
     * Holds the last built tuning together with the inputs it came from; it is null until the
     * first recipeTuning call.
     */
    @Nullable
    private static volatile RecipeTuningCache tuningCache;
    /**
     * Holds the signature of the override map last checked against the recipe manager;
     * Integer.MIN_VALUE is its starting value before any check.
     */
    private static volatile int validatedRecipeDurationOverrideSignature = Integer.MIN_VALUE;

    static {
        // Values must register every entry on the builder before build() runs, so VALUES is
        // assigned before SPEC.
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        VALUES = new Values(builder);
        SPEC = builder.build();
    }

    private OffsetSmokerCommonConfig() {
    }

    public static boolean enableStandaloneSmoker() {
        Boolean override = standaloneOverride;
        return override != null ? override : VALUES.enableStandaloneSmoker.get();
    }

    public static boolean allowSaltedSmoking() {
        return VALUES.allowSaltedSmoking.get();
    }

    /**
     * All four inputs are read once, up front, so the cache comparison and any rebuild both use
     * the same snapshot even if an override changes meanwhile.
     */
    public static OffsetSmokerRecipeTuning recipeTuning() {
        double localSmokingSpeedMultiplier = currentLocalSmokingSpeedMultiplier();
        double firmalifeSmokingSpeedMultiplier = currentFirmalifeSmokingSpeedMultiplier();
        double firmalifeOvenSpeedMultiplier = currentFirmalifeOvenSpeedMultiplier();
        List<String> recipeDurationOverrideEntries = currentRecipeDurationOverrideEntries();
        // This is the lock-free fast path: the volatile read yields a fully built cache record,
        // and a match returns without locking.
        RecipeTuningCache cached = tuningCache;
        if (cached != null && cached.matches(
            localSmokingSpeedMultiplier,
            firmalifeSmokingSpeedMultiplier,
            firmalifeOvenSpeedMultiplier,
            recipeDurationOverrideEntries
        )) {
            return cached.tuning();
        }

        // On a miss, the check is repeated under the class lock so that threads racing here build
        // the tuning only once for the same inputs. The new cache record keeps the inputs it was
        // built from.
        synchronized (OffsetSmokerCommonConfig.class) {
            RecipeTuningCache synchronizedCache = tuningCache;
            if (synchronizedCache != null && synchronizedCache.matches(
                localSmokingSpeedMultiplier,
                firmalifeSmokingSpeedMultiplier,
                firmalifeOvenSpeedMultiplier,
                recipeDurationOverrideEntries
            )) {
                return synchronizedCache.tuning();
            }

            OffsetSmokerRecipeTuning tuning = buildRecipeTuning(
                localSmokingSpeedMultiplier,
                firmalifeSmokingSpeedMultiplier,
                firmalifeOvenSpeedMultiplier,
                recipeDurationOverrideEntries
            );
            tuningCache = new RecipeTuningCache(
                localSmokingSpeedMultiplier,
                firmalifeSmokingSpeedMultiplier,
                firmalifeOvenSpeedMultiplier,
                recipeDurationOverrideEntries,
                tuning
            );
            return tuning;
        }
    }

    /**
     * Does nothing when no level is given or on the client. The signature is the override map's
     * hash, so the per-id lookups and their warnings run again only after the parsed map changes;
     * for example, an empty map hashes to 0 and is recorded once with no lookups.
     */
    public static void validateRecipeDurationOverrides(@Nullable Level level) {
        if (level == null || level.isClientSide()) {
            return;
        }

        OffsetSmokerRecipeTuning tuning = recipeTuning();
        int signature = tuning.recipeDurationOverrideSignature();
        if (validatedRecipeDurationOverrideSignature == signature) {
            return;
        }

        // Rechecked under the lock so that concurrent callers log the unknown-id warnings only
        // once.
        synchronized (OffsetSmokerCommonConfig.class) {
            if (validatedRecipeDurationOverrideSignature == signature) {
                return;
            }

            // Unknown ids are only logged; they stay in the tuning's override map.
            for (ResourceLocation recipeId : tuning.recipeDurationOverrides().keySet()) {
                if (level.getRecipeManager().byKey(recipeId).isEmpty()) {
                    TfcOffsetSmoker.LOGGER.warn("Ignoring offset smoker recipe duration override for unknown recipe id '{}'", recipeId);
                }
            }
            validatedRecipeDurationOverrideSignature = signature;
        }
    }

    private static double currentLocalSmokingSpeedMultiplier() {
        Double override = localSmokingSpeedMultiplierOverride;
        return override != null ? override : VALUES.localSmokingSpeedMultiplier.get();
    }

    private static double currentFirmalifeSmokingSpeedMultiplier() {
        Double override = firmalifeSmokingSpeedMultiplierOverride;
        return override != null ? override : VALUES.firmalifeSmokingSpeedMultiplier.get();
    }

    private static double currentFirmalifeOvenSpeedMultiplier() {
        Double override = firmalifeOvenSpeedMultiplierOverride;
        return override != null ? override : VALUES.firmalifeOvenSpeedMultiplier.get();
    }

    /**
     * Returns an unmodifiable snapshot. List.copyOf decouples it from later changes to the
     * override list or the config, which matters because the snapshot is stored in the cache and
     * later compared with equals.
     */
    private static List<String> currentRecipeDurationOverrideEntries() {
        List<String> configuredEntries = recipeDurationOverrideEntriesOverride != null
            ? recipeDurationOverrideEntriesOverride
            : copyEntries(VALUES.recipeDurationOverrideEntries.get());
        return List.copyOf(configuredEntries);
    }

    /**
     * Widens the config's List<? extends String> into a List<String> by copying it element by
     * element.
     */
    private static List<String> copyEntries(List<? extends String> entries) {
        List<String> copy = new ArrayList<>(entries.size());
        for (String entry : entries) {
            copy.add(entry);
        }
        return copy;
    }

    /**
     * Invalid entries are skipped with a warning rather than failing the whole build, and a later
     * entry for the same recipe id replaces an earlier one. The result is copied with Map.copyOf,
     * so the tuning holds an unmodifiable map.
     */
    private static OffsetSmokerRecipeTuning buildRecipeTuning(
        double localSmokingSpeedMultiplier,
        double firmalifeSmokingSpeedMultiplier,
        double firmalifeOvenSpeedMultiplier,
        List<String> recipeDurationOverrideEntries
    ) {
        Map<ResourceLocation, Integer> recipeDurationOverrides = new LinkedHashMap<>();
        for (String entry : recipeDurationOverrideEntries) {
            parseRecipeDurationOverrideEntry(entry, recipeDurationOverrides);
        }
        return new OffsetSmokerRecipeTuning(
            localSmokingSpeedMultiplier,
            firmalifeSmokingSpeedMultiplier,
            firmalifeOvenSpeedMultiplier,
            Map.copyOf(recipeDurationOverrides)
        );
    }

    /**
     * Parses one recipe_id=ticks entry after trimming it. Blank entries are skipped silently, and
     * every other rejected entry is logged with its raw text. Example: "
     * firmalife:oven/wheat_dough = 600 " yields the id firmalife:oven/wheat_dough and 600 ticks.
     */
    private static void parseRecipeDurationOverrideEntry(String rawEntry, Map<ResourceLocation, Integer> recipeDurationOverrides) {
        String entry = rawEntry.trim();
        if (entry.isEmpty()) {
            return;
        }

        // The first '=' splits the entry. An index of -1 (no '=', as in "a:b"), 0 ("=600") or the
        // last position ("a:b=") leaves one side empty, so all three are rejected.
        int separatorIndex = entry.indexOf('=');
        if (separatorIndex <= 0 || separatorIndex >= entry.length() - 1) {
            TfcOffsetSmoker.LOGGER.warn("Ignoring invalid offset smoker recipe duration override entry '{}': expected recipe_id=ticks", rawEntry);
            return;
        }

        String recipeIdText = entry.substring(0, separatorIndex).trim();
        String ticksText = entry.substring(separatorIndex + 1).trim();
        ResourceLocation recipeId = ResourceLocation.tryParse(recipeIdText);
        if (recipeId == null) {
            TfcOffsetSmoker.LOGGER.warn("Ignoring invalid offset smoker recipe duration override entry '{}': '{}' is not a valid recipe id", rawEntry, recipeIdText);
            return;
        }

        // Integer.parseInt rejects decimals, hex and values beyond int range, such as 3000000000,
        // so those are logged as invalid. Negative numbers do parse, and the next check catches
        // them.
        int ticks;
        try {
            ticks = Integer.parseInt(ticksText);
        } catch (NumberFormatException e) {
            TfcOffsetSmoker.LOGGER.warn("Ignoring invalid offset smoker recipe duration override entry '{}': '{}' is not a valid positive integer tick value", rawEntry, ticksText);
            return;
        }

        if (ticks <= 0) {
            TfcOffsetSmoker.LOGGER.warn("Ignoring invalid offset smoker recipe duration override entry '{}': tick value must be > 0", rawEntry);
            return;
        }

        recipeDurationOverrides.put(recipeId, ticks);
    }

    /**
     * Declares the config tree under offsetSmoker. Each push must be matched by a pop so that
     * later keys land in the right section.
     */
    private static final class Values {
        private final ModConfigSpec.BooleanValue enableStandaloneSmoker;
        private final ModConfigSpec.BooleanValue allowSaltedSmoking;
        private final ModConfigSpec.DoubleValue localSmokingSpeedMultiplier;
        private final ModConfigSpec.DoubleValue firmalifeSmokingSpeedMultiplier;
        private final ModConfigSpec.DoubleValue firmalifeOvenSpeedMultiplier;
        private final ModConfigSpec.ConfigValue<List<? extends String>> recipeDurationOverrideEntries;

        private Values(ModConfigSpec.Builder builder) {
            builder.comment("OffsetSmoker runtime configuration.", "OffsetSmoker 运行时配置。").push("offsetSmoker");
            enableStandaloneSmoker = builder.comment(
                    "EN: When enabled, OffsetSmoker can run without an adjacent TFC stove.",
                    "ZH: 开启后，OffsetSmoker 可以在没有相邻 TFC 炉灶的情况下运行。",
                    "EN: Standalone mode always uses its own four local fuel slots and local heat system.",
                    "ZH: 独立模式下会始终使用自身的四个本地燃料槽和本地热量系统。",
                    "EN: This setting is intended for world or server startup rather than frequent hot switching during play.",
                    "ZH: 这个选项更适合在开服或进档前设置，不建议在游玩中频繁热切换。"
                )
                .define("enableStandaloneSmoker", false);
            allowSaltedSmoking = builder.comment(
                    "EN: When enabled, salted food is accepted wherever smoking asks for brined food.",
                    "ZH: 开启后，需要盐水腌制食物的烟熏也接受盐腌食物。"
                )
                .define("allowSaltedSmoking", false);

            // Opens speedMultipliers, which holds the tfcoffsetsmoker and firmalife subsections;
            // the second of the two consecutive pops after the firmalife entries closes it.
            builder.comment(
                    "EN: Speed multipliers for timed OffsetSmoker recipe categories.",
                    "ZH: 用于控制 OffsetSmoker 计时类配方分类的工作速度倍率。",
                    "EN: Higher numbers are faster. 2.0 means 2x speed, so the effective duration is cut in half.",
                    "ZH: 数值越大越快。2.0 表示 2 倍速度，等效处理时长会减半。"
                )
                .push("speedMultipliers");
            builder.comment("EN: Speed multipliers for recipes defined by this mod.", "ZH: 本模组定义的配方分类速度倍率。").push("tfcoffsetsmoker");
            // The lower bound Double.MIN_VALUE is the smallest positive double, so zero and
            // negative multipliers are out of range and a spec value never makes
            // applyTimedDurationMultiplier divide by zero.
            localSmokingSpeedMultiplier = builder.comment(
                    "EN: Speed multiplier for local smoking recipes generated by tfcoffsetsmoker.",
                    "ZH: 控制 tfcoffsetsmoker 本地烟熏配方的速度倍率。",
                    "EN: Local smoking uses real recipe ids, and this value only affects timed local smoking entries.",
                    "ZH: 本地烟熏使用真实配方 id，这个倍率只影响计时中的本地烟熏条目。"
                )
                .defineInRange("localSmoking", 4.0D, Double.MIN_VALUE, Double.MAX_VALUE);
            builder.pop();

            builder.comment(
                    "EN: Speed multipliers for optional Firmalife recipe categories.",
                    "ZH: 可选兼容模组 Firmalife 配方分类的速度倍率。",
                    "EN: These values are ignored when Firmalife is not loaded.",
                    "ZH: 未加载 Firmalife 时，这些设置不会生效。"
                )
                .push("firmalife");
            firmalifeSmokingSpeedMultiplier = builder.comment(
                    "EN: Speed multiplier for Firmalife smoking recipes.",
                    "ZH: 控制 Firmalife 烟熏配方的速度倍率。"
                )
                .defineInRange("smoking", 4.0D, Double.MIN_VALUE, Double.MAX_VALUE);
            firmalifeOvenSpeedMultiplier = builder.comment(
                    "EN: Speed multiplier for Firmalife oven recipes.",
                    "ZH: 控制 Firmalife 烤炉配方的速度倍率。"
                )
                .defineInRange("oven", 4.0D, Double.MIN_VALUE, Double.MAX_VALUE);
            builder.pop();
            builder.pop();

            builder.comment(
                    "EN: Exact recipe duration overrides for OffsetSmoker processing.",
                    "ZH: 用于覆盖 OffsetSmoker 处理时长的单配方精确设置。",
                    "EN: Entries use recipe_id=ticks syntax, for example firmalife:oven/wheat_dough=600.",
                    "ZH: 条目格式为 recipe_id=ticks，例如 firmalife:oven/wheat_dough=600。",
                    "EN: Local smoking uses real recipe ids such as tfcoffsetsmoker:local_smoking/tfc/food/beef.",
                    "ZH: 本地烟熏使用真实配方 id，例如 tfcoffsetsmoker:local_smoking/tfc/food/beef。",
                    "EN: Overrides take priority over speed multipliers.",
                    "ZH: 单配方覆写优先级高于上面的倍率配置。",
                    "EN: An overridden TFC heating recipe becomes timed after its temperature gate is met.",
                    "ZH: 被覆写的 TFC heating 配方在达到所需温度后会转为计时完成。"
                )
                .push("recipeDurationOverrides");
            // The list defaults to empty, and the element check accepts only strings;
            // parseRecipeDurationOverrideEntry checks the recipe_id=ticks format later.
            recipeDurationOverrideEntries = builder.comment(
                    "EN: Exact duration overrides expressed as recipe_id=ticks.",
                    "ZH: 这里填写单配方绝对时长，格式为 recipe_id=ticks。",
                    "EN: Leave this list empty to disable per-recipe overrides.",
                    "ZH: 留空表示不启用单配方时长覆写。"
            ).defineListAllowEmpty("entries", List::of, value -> value instanceof String);
            builder.pop();
            // Closes the top-level offsetSmoker section opened at the start of the constructor.
            builder.pop();
        }
    }

    /**
     * Pairs a built tuning with the exact inputs it came from, so recipeTuning can tell whether
     * the tuning is stale.
     */
    private record RecipeTuningCache(
        double localSmokingSpeedMultiplier,
        double firmalifeSmokingSpeedMultiplier,
        double firmalifeOvenSpeedMultiplier,
        List<String> recipeDurationOverrideEntries,
        OffsetSmokerRecipeTuning tuning
    ) {
        private boolean matches(
            double candidateLocalSmokingSpeedMultiplier,
            double candidateFirmalifeSmokingSpeedMultiplier,
            double candidateFirmalifeOvenSpeedMultiplier,
            List<String> candidateRecipeDurationOverrideEntries
        ) {
            // Unlike ==, Double.compare treats NaN as equal to itself and 0.0 as different from
            // -0.0. The entry lists match only if they hold the same strings in the same order, so
            // reordering entries forces a rebuild.
            return Double.compare(localSmokingSpeedMultiplier, candidateLocalSmokingSpeedMultiplier) == 0
                && Double.compare(firmalifeSmokingSpeedMultiplier, candidateFirmalifeSmokingSpeedMultiplier) == 0
                && Double.compare(firmalifeOvenSpeedMultiplier, candidateFirmalifeOvenSpeedMultiplier) == 0
                && recipeDurationOverrideEntries.equals(candidateRecipeDurationOverrideEntries);
        }
    }
}
