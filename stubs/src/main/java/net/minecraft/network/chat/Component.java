// Stand-in for Minecraft's Component: a piece of chat text (literal or translatable) with appended siblings.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    static MutableComponent translatable(String key, Object... args) {
        return MutableComponent.ofTranslatable(key, args);
    }

    static MutableComponent literal(String text) {
        return MutableComponent.ofLiteral(text);
    }

    static MutableComponent empty() {
        return MutableComponent.ofLiteral("");
    }

    /** Plain text: own content (translated and formatted if translatable) followed by the siblings' text. */
    String getString();

    List<Component> getSiblings();

    Style getStyle();
}
