// Stand-in for Minecraft's SoundEvents: the sounds this project plays.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
    public static final SoundEvent LAVA_EXTINGUISH = new SoundEvent(ResourceLocation.withDefaultNamespace("block.lava.extinguish"));
}
