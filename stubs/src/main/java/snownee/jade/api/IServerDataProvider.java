// Stand-in for Jade's IServerDataProvider: writes server-side data that is sent to the client's tooltip.
package snownee.jade.api;

import net.minecraft.nbt.*;

public interface IServerDataProvider<T> {
    void appendServerData(CompoundTag data, T accessor);
}
