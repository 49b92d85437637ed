// Stand-in for Minecraft's ServerPlayer: a player on the server with its game mode, and a paired client player that receives the menus it opens.
package net.minecraft.server.level;

import io.netty.buffer.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private final Player clientPlayer;
    private int containerCounter;

    public ServerPlayer(ServerLevel level) {
        super(level);
        this.clientPlayer = new Player(level.clientLevel());
    }

    public Player clientPlayer() { return clientPlayer; }

    /**
     * Unlike Minecraft, this stub neither closes a menu that is already open nor handles a null
     * menu, and it builds the client menu directly without sending any packet.
     */
    public void openMenu(MenuProvider provider, BlockPos pos) {
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        this.containerMenu = menu;
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        buffer.writeBlockPos(pos);
        AbstractContainerMenu clientMenu = menu.getType().create(containerCounter, clientPlayer.getInventory(), buffer);
        clientPlayer.containerMenu = clientMenu;
        menu.setRemote(clientMenu);
        menu.broadcastChanges();
        MenuScreens.open(clientMenu, clientPlayer.getInventory(), provider.getDisplayName());
    }
}
