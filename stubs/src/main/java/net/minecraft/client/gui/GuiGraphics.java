// Stand-in for Minecraft's GuiGraphics: records every blit, fill, string, item and tooltip with its corners moved through the current pose.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import org.joml.Vector3f;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final List<Drawn> drawn = new ArrayList<>();

    public PoseStack pose() { return pose; }

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        Vector3f a = at(x, y), b = at(x + width, y + height);
        drawn.add(new Blit(texture, a.x, a.y, b.x, b.y, u, v, width, height, 256, 256));
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        Vector3f a = at(Math.min(x1, x2), Math.min(y1, y2)), b = at(Math.max(x1, x2), Math.max(y1, y2));
        drawn.add(new Fill(a.x, a.y, b.x, b.y, color));
    }

    public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        Vector3f a = at(x, y);
        drawn.add(new Text(text, text.getString(), a.x, a.y, pose.last().pose().getScale(new Vector3f()).x, color, shadow));
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) {
            Vector3f a = at(x, y);
            drawn.add(new Item(stack.copy(), a.x, a.y));
        }
    }

    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        Vector3f a = at(mouseX, mouseY);
        drawn.add(new Tooltip(text, text.getString(), a.x, a.y));
    }

    public <T extends Drawn> List<T> drawn(Class<T> kind) { return drawn.stream().filter(kind::isInstance).map(kind::cast).toList(); }

    private Vector3f at(float x, float y) { return pose.last().pose().transformPosition(x, y, 0, new Vector3f()); }

    public sealed interface Drawn permits Blit, Fill, Text, Item, Tooltip {}

    public record Blit(ResourceLocation texture, float x1, float y1, float x2, float y2, float u, float v, int width, int height, int textureWidth, int textureHeight) implements Drawn {
    }

    public record Fill(float x1, float y1, float x2, float y2, int color) implements Drawn {}

    public record Text(Component text, String string, float x, float y, float scale, int color, boolean shadow) implements Drawn {}

    public record Item(ItemStack stack, float x, float y) implements Drawn {}

    public record Tooltip(Component text, String string, float x, float y) implements Drawn {}
}
