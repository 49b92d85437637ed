// Stand-in for Minecraft's Minecraft: the client singleton holding the client level, the open screen, the font and the renderers' shared parts.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.ItemRenderer;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    /** The scaled GUI size screens are laid out in (a 1280x720 window at GUI scale 3). */
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;

    private static final Minecraft INSTANCE = new Minecraft();

    @Nullable
    public ClientLevel level;
    @Nullable
    public Screen screen;
    public final Font font = new Font();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityModelSet entityModels = new EntityModelSet();

    private Minecraft() {
    }

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Closes the open screen (its removed hook) and lays the new one out at the GUI size. */
    public void setScreen(@Nullable Screen screen) {
        if (this.screen != null && this.screen != screen) {
            this.screen.removed();
        }
        this.screen = screen;
        if (screen != null) {
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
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
