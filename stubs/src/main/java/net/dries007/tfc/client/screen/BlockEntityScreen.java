// Stand-in for TFC's BlockEntityScreen: a container screen for a block entity's menu, drawing its background texture.
package net.dries007.tfc.client.screen;

import net.dries007.tfc.common.blockentities.*;
import net.dries007.tfc.common.container.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;

public class BlockEntityScreen<BE extends InventoryBlockEntity<?>, C extends BlockEntityContainer<BE>> extends AbstractContainerScreen<C> {
    protected final ResourceLocation texture;
    protected final BE blockEntity;

    public BlockEntityScreen(C menu, Inventory playerInventory, Component title, ResourceLocation texture) {
        super(menu, playerInventory, title);
        this.texture = texture;
        this.blockEntity = menu.getBlockEntity();
    }

    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.blit(texture, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }
}
