// Stand-in for TFC's GrillBlock: a firepit with a grill whose item slots sit at fixed spots on its surface.
package net.dries007.tfc.common.blocks.devices;

import com.mojang.serialization.MapCodec;

import java.util.Map;

import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.phys.Vec3;

public class GrillBlock extends FirepitBlock {
    /** Height of the grill surface, in blocks. */
    public static final double SURFACE_Y = 0.6875;

    /**
     * Centres of the grill's item slots 4 to 8 in block units: four corners and the middle.
     */
    public static final Map<Integer, Vec3> SLOT_CENTERS = Map.of(
        4, new Vec3(0.3125, SURFACE_Y, 0.3125),
        5, new Vec3(0.6875, SURFACE_Y, 0.3125),
        6, new Vec3(0.5, SURFACE_Y, 0.5),
        7, new Vec3(0.3125, SURFACE_Y, 0.6875),
        8, new Vec3(0.6875, SURFACE_Y, 0.6875)
    );

    public GrillBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return simpleCodec(GrillBlock::new);
    }
}
