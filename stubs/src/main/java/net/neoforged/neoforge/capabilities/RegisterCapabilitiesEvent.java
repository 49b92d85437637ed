// Stand-in for NeoForge's RegisterCapabilitiesEvent: mod-bus event where block capability providers are registered.
package net.neoforged.neoforge.capabilities;

import net.minecraft.world.level.block.*;
import net.neoforged.bus.api.*;

public class RegisterCapabilitiesEvent extends Event {
    public <T, C> void registerBlock(BlockCapability<T, C> capability, IBlockCapabilityProvider<T, C> provider, Block... blocks) {
        for (Block block : blocks) capability.addProvider(block, provider);
    }
}
