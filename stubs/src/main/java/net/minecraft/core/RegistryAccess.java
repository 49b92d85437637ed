// Stand-in for Minecraft's RegistryAccess: registries are global here, so one shared instance serves every level.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess GLOBAL = new RegistryAccess() {};
}
