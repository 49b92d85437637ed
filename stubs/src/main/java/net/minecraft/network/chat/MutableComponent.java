// Stand-in for Minecraft's MutableComponent: a Component whose siblings and style can be changed in place.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final boolean translatable;
    private final String content;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(boolean translatable, String content) {
        this.translatable = translatable;
        this.content = content;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** Applies the colours of the given formats. */
    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting format : formats) style = new Style(format.getColor());
        return this;
    }

    public MutableComponent withColor(int rgb) {
        style = new Style(rgb & 0xFFFFFF);
        return this;
    }

    public Style getStyle() {
        return style;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(translatable ? Language.getInstance().getOrDefault(content) : content);
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }
}
