// Stand-in for Minecraft's Component: a piece of chat text (literal or translatable) with appended siblings.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent translatable(String key) { return new MutableComponent(true, key); }

    static MutableComponent literal(String text) { return new MutableComponent(false, text); }

    static MutableComponent empty() { return literal(""); }

    String getString();
}
