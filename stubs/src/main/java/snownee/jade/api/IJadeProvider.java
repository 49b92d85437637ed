// Stand-in for Jade's IJadeProvider: anything registered with Jade, named by a uid.
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;

public interface IJadeProvider {
    ResourceLocation getUid();
}
