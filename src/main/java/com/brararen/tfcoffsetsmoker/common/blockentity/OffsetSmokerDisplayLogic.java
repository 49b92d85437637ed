/*
 * Computes per-work-slot display values and drives the smoker's cosmetic effects. On the client,
 * duration and display state come from arrays filled by container sync. On the server they are
 * derived from the cached recipe and input stack, and these server results are what the syncable
 * data sends. tickLidAnimation steps lidProgress toward its target. spawnChimneySmoke picks a
 * smoke level from the standalone burn or from a connected lit firepit, then emits particles at a
 * facing-dependent chimney offset.
 */
package com.brararen.tfcoffsetsmoker.common.blockentity;

import com.brararen.tfcoffsetsmoker.common.block.OffsetSmokerBlock;
import com.brararen.tfcoffsetsmoker.common.recipe.SmokerRecipeMatch;

import net.dries007.tfc.client.particle.TFCParticles;
import net.dries007.tfc.common.blockentities.AbstractFirepitBlockEntity;
import net.dries007.tfc.common.blocks.devices.FirepitBlock;
import net.dries007.tfc.util.Helpers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

final class OffsetSmokerDisplayLogic
{
    private OffsetSmokerDisplayLogic() {}

    static int getDisplayDurationTicks(OffsetSmokerBlockEntity smoker, int workIndex)
    {
        // A bad index throws IllegalArgumentException before any array is read.
        OffsetSmokerInventoryLogic.validateWorkIndex(workIndex);
        // A null level falls through to the server-side computation.
        if (smoker.getLevel() != null && smoker.getLevel().isClientSide)
        {
            return smoker.syncedDurationTicks[workIndex];
        }
        final SmokerRecipeMatch recipe = smoker.cachedRecipes[workIndex];
        // A missing recipe or one without a timer reports a duration of 0.
        return recipe.exists() && recipe.usesTimer() ? recipe.durationTicks() : 0;
    }

    static OffsetSmokerWorkDisplayState getDisplayState(OffsetSmokerBlockEntity smoker, int workIndex)
    {
        OffsetSmokerInventoryLogic.validateWorkIndex(workIndex);
        if (smoker.getLevel() != null && smoker.getLevel().isClientSide)
        {
            return smoker.syncedDisplayStates[workIndex];
        }
        // The checks run in order: an empty input or no recipe gives NONE, a recipe without a
        // timer gives NON_TIMER_RECIPE, and otherwise canAdvanceTimedRecipe decides between
        // running and blocked.
        final ItemStack stack = smoker.getInputStack(workIndex);
        if (stack.isEmpty())
        {
            return OffsetSmokerWorkDisplayState.NONE;
        }
        final SmokerRecipeMatch recipe = smoker.cachedRecipes[workIndex];
        if (!recipe.exists())
        {
            return OffsetSmokerWorkDisplayState.NONE;
        }
        if (!recipe.usesTimer())
        {
            return OffsetSmokerWorkDisplayState.NON_TIMER_RECIPE;
        }
        return OffsetSmokerProcessingLogic.canAdvanceTimedRecipe(smoker, stack, recipe)
            ? OffsetSmokerWorkDisplayState.TIMER_RUNNING
            : OffsetSmokerWorkDisplayState.TIMER_BLOCKED;
    }

    static void tickLidAnimation(OffsetSmokerBlockEntity smoker)
    {
        // The old value is saved before stepping, so both ends of this tick's movement stay
        // available.
        smoker.previousLidProgress = smoker.lidProgress;
        final float speed = 0.1f;
        // At 0.1 per tick, a full swing from 0 to 1 takes 10 ticks. The clamp keeps progress
        // inside [0, 1].
        if (smoker.lidTargetOpen)
        {
            smoker.lidProgress = Mth.clamp(smoker.lidProgress + speed, 0f, 1f);
        }
        else
        {
            smoker.lidProgress = Mth.clamp(smoker.lidProgress - speed, 0f, 1f);
        }
    }

    static void spawnChimneySmoke(OffsetSmokerBlockEntity smoker, Level level, BlockPos pos, BlockState state)
    {
        // Only the master part emits smoke, so the other parts do not duplicate it.
        if (!smoker.isMasterState(state))
        {
            return;
        }

        if (smoker.usesStandaloneFuelSystem())
        {
            if (!smoker.standaloneLit)
            {
                return;
            }
            // Uses the hotter of the two temperatures divided by 200 and truncated. For example,
            // 650 gives 3. The result is clamped to the last valid SMOKES index.
            final int smokeLevel = Mth.clamp((int) (Math.max(smoker.temperature, smoker.standaloneBurnTemperature) / 200f), 0, TFCParticles.SMOKES.size() - 1);
            spawnSmokeParticles(level, pos, state, smokeLevel);
            return;
        }

        final AbstractFirepitBlockEntity<?> stove = smoker.resolveConnectedStove();
        if (stove == null)
        {
            return;
        }
        final BlockState stoveState = stove.getBlockState();
        // A non-firepit stove, or one that is not lit, produces no smoke.
        if (!(stoveState.getBlock() instanceof FirepitBlock) || !stoveState.getValue(FirepitBlock.LIT))
        {
            return;
        }
        final int smokeLevel = Mth.clamp(stoveState.getValue(FirepitBlock.SMOKE_LEVEL), 0, TFCParticles.SMOKES.size() - 1);
        spawnSmokeParticles(level, pos, state, smokeLevel);
    }

    private static void spawnSmokeParticles(Level level, BlockPos pos, BlockState state, int smokeLevel)
    {
        final RandomSource random = level.getRandom();
        // Smoke appears with chance 1 in (9 - smokeLevel): level 0 gives 1/9 and level 8 gives
        // every call. Math.max keeps the bound at least 1 for higher levels.
        if (random.nextInt(Math.max(1, 9 - smokeLevel)) != 0)
        {
            return;
        }

        final double rotatedX = rotateSmokeX(state.getValue(OffsetSmokerBlock.FACING));
        final double rotatedZ = rotateSmokeZ(state.getValue(OffsetSmokerBlock.FACING));
        final double particleX = pos.getX() + rotatedX;
        // 29/16 is 1.8125 blocks above the master position.
        final double particleY = pos.getY() + (29.0 / 16.0);
        final double particleZ = pos.getZ() + rotatedZ;
        // The particle count bound is re-rolled on every iteration
        for (int count = 0; count < 1 + random.nextInt(3); count++)
        {
            // Horizontal jitter is a triangle-distributed value scaled by 0.5. Height adds up to
            // one extra block, and particles drift straight up at 0.07.
            level.addAlwaysVisibleParticle((ParticleOptions) TFCParticles.SMOKES.get(smokeLevel).get(), particleX + 0.5f * Helpers.triangle(random), particleY + random.nextDouble(), particleZ + 0.5f * Helpers.triangle(random), 0, 0.07D, 0);
        }
    }

    /**
     * Offsets sit at 0.5 ± 1.5625 along the facing axis and at the block centre across it. NORTH
     * and any unlisted direction use the default arm. rotateSmokeZ applies the same scheme
     * rotated.
     */
    private static double rotateSmokeX(Direction direction)
    {
        return switch (direction)
        {
            default -> 2.0625f;
            case EAST -> 0.5f;
            case SOUTH -> -1.0625f;
            case WEST -> 0.5f;
        };
    }

    private static double rotateSmokeZ(Direction direction)
    {
        return switch (direction)
        {
            default -> 0.5f;
            case EAST -> 2.0625f;
            case SOUTH -> 0.5f;
            case WEST -> -1.0625f;
        };
    }
}
