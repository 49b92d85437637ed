/*
 * Registers one shared provider instance with Jade for OffsetSmokerBlock in two roles: as a server
 * data provider in the common phase and as a tooltip component on the client. Both roles therefore
 * share the same UID and tag format.
 */
package com.brararen.tfcoffsetsmoker.compat.jade;

import com.brararen.tfcoffsetsmoker.common.block.OffsetSmokerBlock;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin("tfcoffsetsmoker")
public final class OffsetSmokerJadePlugin implements IWailaPlugin {
    private static final OffsetSmokerJadeProvider PROVIDER = new OffsetSmokerJadeProvider();

    @Override
    public void register(IWailaCommonRegistration registration) {
        registration.registerBlockDataProvider(PROVIDER, OffsetSmokerBlock.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerBlockComponent(PROVIDER, OffsetSmokerBlock.class);
    }
}
