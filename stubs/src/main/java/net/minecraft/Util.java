// Stand-in for Minecraft's Util: translation keys from ids.
package net.minecraft;

import net.minecraft.resources.*;

public final class Util {
    public static String makeDescriptionId(String type, ResourceLocation id) {
        return id == null ? type + ".unregistered_sadface" : type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }
}
