// Stand-in for Minecraft's ByteBufCodecs: stream codecs for primitives, strings and lists over FriendlyByteBuf.
package net.minecraft.network.codec;

import java.util.*;
import net.minecraft.network.*;

public final class ByteBufCodecs {
    /**
     * These codecs are typed on FriendlyByteBuf in this stub, while Minecraft types them on a
     * plain Netty ByteBuf.
     */
    public static final StreamCodec<FriendlyByteBuf, Integer> INT = StreamCodec.of(FriendlyByteBuf::writeInt, FriendlyByteBuf::readInt);
    public static final StreamCodec<FriendlyByteBuf, Boolean> BOOL = StreamCodec.of(FriendlyByteBuf::writeBoolean, FriendlyByteBuf::readBoolean);
    public static final StreamCodec<FriendlyByteBuf, Float> FLOAT = StreamCodec.of(FriendlyByteBuf::writeFloat, FriendlyByteBuf::readFloat);
    public static final StreamCodec<FriendlyByteBuf, String> STRING_UTF8 = StreamCodec.of(FriendlyByteBuf::writeUtf, FriendlyByteBuf::readUtf);

    public static <B extends FriendlyByteBuf, V> StreamCodec<B, List<V>> listOf(StreamCodec<? super B, V> element) {
        return StreamCodec.of((buffer, list) -> {
            buffer.writeVarInt(list.size());
            list.forEach(v -> element.encode(buffer, v));
        }, buffer -> {
            List<V> list = new ArrayList<>();
            for (int i = buffer.readVarInt(); i > 0; i--) list.add(element.decode(buffer));
            return list;
        });
    }
}
