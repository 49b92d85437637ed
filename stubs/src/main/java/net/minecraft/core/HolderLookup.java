// Stand-in for Minecraft's HolderLookup: the registry lookup handed to save and load calls.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {}
}
