// Stand-in for Minecraft's StringRepresentable: something with a stable lowercase name for serialization.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
