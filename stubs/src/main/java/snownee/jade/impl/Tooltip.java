// Stand-in for Jade's tooltip implementation: a list of lines, each a list of elements.
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;

import snownee.jade.api.ITooltip;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

public final class Tooltip implements ITooltip {
    private final List<List<IElement>> lines = new ArrayList<>();

    @Override
    public void add(Component component) {
        lines.add(List.of(IElementHelper.get().text(component)));
    }

    @Override
    public void add(List<IElement> elements) {
        lines.add(List.copyOf(elements));
    }

    @Override
    public List<List<IElement>> getLines() {
        return Collections.unmodifiableList(lines);
    }

    @Override
    public String toString() {
        return String.join("\n", lineTexts());
    }
}
