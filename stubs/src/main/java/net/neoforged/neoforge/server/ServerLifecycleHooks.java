// Stand-in for NeoForge's ServerLifecycleHooks: the running server, for code that has no level at hand.
package net.neoforged.neoforge.server;

import net.minecraft.server.*;

public final class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() { return currentServer; }

    public static void setCurrentServer(MinecraftServer server) { currentServer = server; }
}
