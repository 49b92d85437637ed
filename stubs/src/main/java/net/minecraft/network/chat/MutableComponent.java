// Stand-in for Minecraft's MutableComponent: a Component whose siblings and style can be changed in place.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
import org.jetbrains.annotations.Nullable;

public class MutableComponent implements Component {
    private final @Nullable String key;
    private final @Nullable String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    private MutableComponent(@Nullable String key, @Nullable String text, Object[] args) {
        this.key = key;
        this.text = text;
        this.args = args;
    }

    static MutableComponent ofLiteral(String text) {
        return new MutableComponent(null, Objects.requireNonNull(text), new Object[0]);
    }

    static MutableComponent ofTranslatable(String key, Object... args) {
        return new MutableComponent(Objects.requireNonNull(key), null, args == null ? new Object[0] : args.clone());
    }

    public MutableComponent append(Component sibling) {
        siblings.add(Objects.requireNonNull(sibling));
        return this;
    }

    public MutableComponent append(String literal) {
        return append(Component.literal(literal));
    }

    /** Applies colours and BOLD; RESET clears the style; ITALIC is not tracked by this Style. */
    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting format : formats) {
            if (format == ChatFormatting.RESET) {
                style = Style.EMPTY;
            } else if (format == ChatFormatting.BOLD) {
                style = new Style(style.color(), true);
            } else if (format.isColor()) {
                style = new Style(format.getColor(), style.bold());
            }
        }
        return this;
    }

    public MutableComponent withColor(int rgb) {
        style = new Style(rgb & 0xFFFFFF, style.bold());
        return this;
    }

    /** The translation key, or null for a literal. */
    public @Nullable String getKey() {
        return key;
    }

    /** The translation arguments (empty for a literal). */
    public Object[] getArgs() {
        return args;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(key != null ? formatTranslation() : text);
        for (Component sibling : siblings) {
            sb.append(sibling.getString());
        }
        return sb.toString();
    }

    @Override
    public List<Component> getSiblings() {
        return Collections.unmodifiableList(siblings);
    }

    @Override
    public Style getStyle() {
        return style;
    }

    /** Fills %s (next argument), %N$s (N-th argument) and %% in the translated template. */
    private String formatTranslation() {
        String template = Language.getInstance().getOrDefault(key);
        StringBuilder out = new StringBuilder();
        int nextArg = 0;
        int i = 0;
        while (i < template.length()) {
            char c = template.charAt(i);
            if (c != '%' || i + 1 >= template.length()) {
                out.append(c);
                i++;
                continue;
            }
            char next = template.charAt(i + 1);
            if (next == '%') {
                out.append('%');
                i += 2;
            } else if (next == 's') {
                out.append(argText(nextArg++, "%s"));
                i += 2;
            } else {
                int j = i + 1;
                while (j < template.length() && Character.isDigit(template.charAt(j))) {
                    j++;
                }
                if (j > i + 1 && j + 1 < template.length() && template.charAt(j) == '$' && template.charAt(j + 1) == 's') {
                    int index = Integer.parseInt(template.substring(i + 1, j)) - 1;
                    out.append(argText(index, template.substring(i, j + 2)));
                    i = j + 2;
                } else {
                    out.append(c);
                    i++;
                }
            }
        }
        return out.toString();
    }

    private String argText(int index, String placeholder) {
        if (index < 0 || index >= args.length) {
            return placeholder;
        }
        Object arg = args[index];
        return arg instanceof Component component ? component.getString() : String.valueOf(arg);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof MutableComponent other
                && Objects.equals(key, other.key)
                && Objects.equals(text, other.text)
                && Arrays.deepEquals(args, other.args)
                && siblings.equals(other.siblings)
                && style.equals(other.style));
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, text, Arrays.deepHashCode(args), siblings, style);
    }

    @Override
    public String toString() {
        String contents = key != null ? "translation{key='" + key + "', args=" + Arrays.toString(args) + "}" : "literal{" + text + "}";
        return "MutableComponent{" + contents + ", siblings=" + siblings + ", style=" + style + "}";
    }
}
