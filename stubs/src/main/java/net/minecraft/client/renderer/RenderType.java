// Stand-in for Minecraft's RenderType: a named way of drawing, with the texture it binds; equal name and texture mean the same buffer.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
}
