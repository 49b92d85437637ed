// Stand-in for Minecraft's MutableComponent: a Component whose siblings and formatting can be changed in place.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.*;
import net.minecraft.locale.*;

public class MutableComponent implements Component {
    private final boolean translatable;
    private final String content;
    private final List<Component> siblings = new ArrayList<>();
    private final List<ChatFormatting> formatting = new ArrayList<>();

    MutableComponent(boolean translatable, String content) {
        this.translatable = translatable;
        this.content = content;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        formatting.addAll(List.of(formats));
        return this;
    }

    public List<ChatFormatting> getFormatting() { return formatting; }

    /**
     * The colour is ignored here, while the game sets it on the component's style.
     */
    public MutableComponent withColor(int rgb) { return this; }

    public String getString() {
        StringBuilder sb = new StringBuilder(translatable ? Language.getInstance().getOrDefault(content) : content);
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }
}
