// Stand-in for Jade's ITooltip: the tooltip being built, kept as lines of elements the host can read back.
package snownee.jade.api;

import java.util.List;

import net.minecraft.network.chat.Component;

import snownee.jade.api.ui.IElement;

public interface ITooltip {
    /** Adds a line holding one text element. */
    void add(Component component);

    /** Adds a line holding these elements, in order. */
    void add(List<IElement> elements);

    /** The lines so far, each a list of elements. */
    List<List<IElement>> getLines();

    default int size() {
        return getLines().size();
    }

    default boolean isEmpty() {
        return getLines().isEmpty();
    }

    /** One line as plain text, e.g. "[tfc:food/beef] x3". */
    default String lineText(int index) {
        StringBuilder text = new StringBuilder();
        for (IElement element : getLines().get(index)) {
            text.append(element.plainText());
        }
        return text.toString();
    }

    default List<String> lineTexts() {
        return java.util.stream.IntStream.range(0, size()).mapToObj(this::lineText).toList();
    }
}
