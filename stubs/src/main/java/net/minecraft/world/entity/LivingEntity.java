// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
    /**
     * Takes only a level; Minecraft's LivingEntity also takes an entity type.
     */
    protected LivingEntity(Level level) { super(level); }
}
