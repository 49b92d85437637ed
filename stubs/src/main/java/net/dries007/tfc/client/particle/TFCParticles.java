// Stand-in for TFC's TFCParticles: TFC's particle types: five levels of smoke.
package net.dries007.tfc.client.particle;

import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.*;

public final class TFCParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(Registries.PARTICLE_TYPE, "tfc");
    /** From light (tfc:smoke_0) to thick (tfc:smoke_4). */
    public static final List<DeferredHolder<ParticleType<?>, SimpleParticleType>> SMOKES = IntStream.range(0, 5)
        .mapToObj(level -> PARTICLE_TYPES.<SimpleParticleType>register("smoke_" + level, SimpleParticleType::new)).toList();
}
