// Stand-in for Minecraft's Font: measures text as 6 pixels per character.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;

public class Font {
    public int width(Component text) { return text.getString().length() * 6; }
}
