// Stand-in for Minecraft's Minecraft: the client singleton holding the client level, the open screen, the font and the renderers' shared parts.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.ItemRenderer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    public Screen screen;
    public final Font font = new Font();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityModelSet entityModels = new EntityModelSet();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Opens the screen, laid out at the GUI size of a 1280x720 window at GUI scale 3 (427x240). */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 427, 240);
        }
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    /** The layer definitions registered through EntityRenderersEvent.RegisterLayerDefinitions. */
    public EntityModelSet getEntityModels() {
        return entityModels;
    }
}
