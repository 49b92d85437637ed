/*
 * Jade hook that retargets a block accessor from another part of an offset smoker to its master
 * block, so the tooltip reads the master's state and block entity. When there is no block
 * accessor, no resolved smoker, or the accessor already points at the master, it returns the
 * accessor unchanged.
 */
package com.brararen.tfcoffsetsmoker.compat.jade;

import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.Nullable;

import snownee.jade.api.Accessor;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IWailaClientRegistration;

final class OffsetSmokerJadeRayTraceHelper
{
    private OffsetSmokerJadeRayTraceHelper()
    {
    }

    @Nullable
    static Accessor<?> remapToMaster(IWailaClientRegistration registration, HitResult hitResult, @Nullable Accessor<?> accessor)
    {
        if (accessor instanceof BlockAccessor blockAccessor)
        {
            OffsetSmokerJadeDataHelper.ResolvedSmoker resolved = OffsetSmokerJadeDataHelper.resolveSmoker(blockAccessor);
            if (resolved == null)
            {
                return accessor;
            }

            if (blockAccessor.getBlockEntity() == resolved.smoker() && blockAccessor.getPosition().equals(resolved.pos()))
            {
                return accessor;
            }

            // The original ray hit is used when it is a block hit, with the accessor's own hit as
            // the fallback; the rebuilt accessor copies the original and then swaps in the hit
            // from m_82430_ with the master position, the master state and the master block
            // entity.
            BlockHitResult blockHit = hitResult instanceof BlockHitResult originalHit ? originalHit : blockAccessor.getHitResult();
            return registration.blockAccessor()
                .from(blockAccessor)
                .hit(blockHit.m_82430_(resolved.pos()))
                .blockState(resolved.state())
                .blockEntity(resolved.smoker())
                .build();
        }
        return accessor;
    }
}
