// Stand-in for Minecraft's CollisionContext: who is asking for a shape; here only an empty context exists.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() { return Empty.INSTANCE; }

    enum Empty implements CollisionContext { INSTANCE }
}
