// Stand-in for Jade's ITooltip: the tooltip being built, kept as lines of elements the host can read back.
package snownee.jade.api;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;

import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

public interface ITooltip {
    /** The lines so far, each a list of elements. */
    List<List<IElement>> getLines();

    /** Adds a line holding one text element. */
    default void add(Component component) {
        add(List.of(IElementHelper.get().text(component)));
    }

    /** Adds a line holding these elements, in order. */
    default void add(List<IElement> elements) {
        getLines().add(List.copyOf(elements));
    }

    /** One line as plain text: its elements' plain texts joined. */
    default String lineText(int index) {
        return lineTexts().get(index);
    }

    default List<String> lineTexts() {
        return getLines().stream().map(line -> line.stream().map(IElement::plainText).collect(Collectors.joining())).toList();
    }
}
