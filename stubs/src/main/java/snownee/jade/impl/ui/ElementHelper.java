// Stand-in for Jade's element helper implementation: makes plain readable elements.
package snownee.jade.impl.ui;

import java.util.Objects;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

public final class ElementHelper implements IElementHelper {
    public static final ElementHelper INSTANCE = new ElementHelper();

    private ElementHelper() {
    }

    @Override
    public IElement spacer(int width, int height) {
        return new Element(IElement.Kind.SPACER, width, height, ItemStack.EMPTY, null);
    }

    @Override
    public IElement smallItem(ItemStack stack) {
        return new Element(IElement.Kind.ITEM, 0, 0, stack.copy(), null);
    }

    @Override
    public IElement text(Component component) {
        return new Element(IElement.Kind.TEXT, 0, 0, ItemStack.EMPTY, Objects.requireNonNull(component));
    }

    /** One element; width and height are the size asked for, set for spacers only. */
    public record Element(Kind kind, int width, int height, ItemStack stack, @Nullable Component text) implements IElement {
        @Override
        public Kind getKind() {
            return kind;
        }

        @Override
        public ItemStack getItemStack() {
            return stack;
        }

        @Override
        @Nullable
        public Component getText() {
            return text;
        }

        @Override
        public String plainText() {
            return switch (kind) {
                case SPACER -> width > 0 ? " " : "";
                case ITEM -> "[" + BuiltInRegistries.ITEM.getKey(stack.getItem()) + (stack.getCount() > 1 ? "*" + stack.getCount() : "") + "]";
                case TEXT -> text == null ? "" : text.getString();
            };
        }

        @Override
        public String toString() {
            return kind + ":" + plainText();
        }
    }
}
