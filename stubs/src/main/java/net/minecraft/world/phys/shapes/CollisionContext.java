// Stand-in for Minecraft's CollisionContext: who is asking for a shape; here only an empty context exists.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() {
        return Empty.INSTANCE;
    }

    /** The single context used when no entity is involved. */
    enum Empty implements CollisionContext { INSTANCE }
}
