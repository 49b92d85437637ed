// Stand-in for Minecraft's Style: the look of a chat component (its colour only).
package net.minecraft.network.chat;

import org.jetbrains.annotations.Nullable;

public record Style(@Nullable Integer color) {
    public static final Style EMPTY = new Style(null);
}
