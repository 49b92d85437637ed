// Stand-in for Minecraft's RegistryFriendlyByteBuf: the FriendlyByteBuf used for registry-aware payloads (no registry access here).
package net.minecraft.network;

import io.netty.buffer.*;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    public RegistryFriendlyByteBuf(ByteBuf source) { super(source); }
}
