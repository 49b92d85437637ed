// Stand-in for Jade's ITooltip: the tooltip being built, kept as lines of elements the host can read back.
package snownee.jade.api;

import java.util.*;
import java.util.stream.*;
import net.minecraft.network.chat.*;
import snownee.jade.api.ui.*;

public interface ITooltip {
    List<List<IElement>> getLines();

    default void add(Component component) {
        add(List.of(IElementHelper.get().text(component)));
    }

    default void add(List<IElement> elements) {
        getLines().add(List.copyOf(elements));
    }

    default List<String> lineTexts() {
        return getLines().stream().map(line -> line.stream().map(IElement::plainText).collect(Collectors.joining())).toList();
    }
}
