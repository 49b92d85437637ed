// Stand-in for Jade's IElement: one piece of a tooltip line (spacer, small item or text), readable by the host.
package snownee.jade.api.ui;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public interface IElement {
    enum Kind { SPACER, ITEM, TEXT }

    Kind getKind();

    /** The item shown, or empty for other kinds. */
    ItemStack getItemStack();

    /** The text shown, or null for other kinds. */
    Component getText();

    /** As plain text: a spacer is one space (none if zero wide), an item "[id]" or "[id*count]", text its string. */
    String plainText();

    /** The element IElementHelper makes; width is the size asked for, set for spacers only. */
    record Element(Kind getKind, int width, ItemStack getItemStack, Component getText) implements IElement {
        public String plainText() {
            return switch (getKind) {
                case SPACER -> width > 0 ? " " : "";
                case ITEM -> "[" + BuiltInRegistries.ITEM.getKey(getItemStack.getItem()) + (getItemStack.getCount() > 1 ? "*" + getItemStack.getCount() : "") + "]";
                case TEXT -> getText.getString();
            };
        }
    }
}
