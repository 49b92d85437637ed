// Stand-in for Jade's IElement: one piece of a tooltip line (spacer, small item or text), readable by the host.
package snownee.jade.api.ui;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public interface IElement {
    enum Kind { SPACER, ITEM, TEXT }

    String plainText();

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
