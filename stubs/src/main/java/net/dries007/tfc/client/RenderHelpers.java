// Stand-in for TFC's RenderHelpers: the GUI hit test for a rectangle.
package net.dries007.tfc.client;

public final class RenderHelpers {
    public static boolean isInside(int mouseX, int mouseY, int x, int y, int w, int h) {
        return mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
    }
}
