// Stand-in for TFC's GrillBlock: where the grill's item slots sit on its surface.
package net.dries007.tfc.common.blocks.devices;

import java.util.*;
import net.minecraft.world.phys.*;

public final class GrillBlock {
    public static final Map<Integer, Vec3> SLOT_CENTERS = Map.of(4, new Vec3(0.3125, 0.6875, 0.3125), 5, new Vec3(0.6875, 0.6875, 0.3125),
        6, new Vec3(0.5, 0.6875, 0.5), 7, new Vec3(0.3125, 0.6875, 0.6875), 8, new Vec3(0.6875, 0.6875, 0.6875));
}
