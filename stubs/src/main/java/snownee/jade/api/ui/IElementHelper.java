// Stand-in for Jade's IElementHelper: makes plain readable tooltip elements.
package snownee.jade.api.ui;

import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import snownee.jade.api.ui.IElement.*;

public interface IElementHelper {
    static IElementHelper get() {
        return new IElementHelper() {};
    }

    /**
     * Height is ignored here, unlike Jade's spacer, which uses it.
     */
    default IElement spacer(int width, int height) {
        return new Element(Kind.SPACER, width, ItemStack.EMPTY, null);
    }

    default IElement smallItem(ItemStack stack) {
        return new Element(Kind.ITEM, 0, stack.copy(), null);
    }

    default IElement text(Component component) {
        return new Element(Kind.TEXT, 0, ItemStack.EMPTY, component);
    }
}
