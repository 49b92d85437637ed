// Stand-in for Minecraft's ModelLayerLocation: names one layer of a model, the key layer definitions are registered under.
package net.minecraft.client.model.geom;

import net.minecraft.resources.*;

public record ModelLayerLocation(ResourceLocation model, String layer) {}
