// Stand-in for Jade's IElement: one piece of a tooltip line (spacer, small item or text), readable by the host.
package snownee.jade.api.ui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public interface IElement {
    enum Kind { SPACER, ITEM, TEXT }

    Kind getKind();

    /** The item shown, or empty for other kinds. */
    ItemStack getItemStack();

    /** The text shown, or null for other kinds. */
    @Nullable
    Component getText();

    /** As plain text: a spacer is one space (none if zero wide), an item "[id]" or "[id*count]", text its string. */
    String plainText();
}
