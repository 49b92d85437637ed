// Stand-in for TFC's TFCParticles: TFC's particle types: five levels of smoke.
package net.dries007.tfc.client.particle;

import java.util.*;
import java.util.stream.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.neoforged.neoforge.registries.*;

public final class TFCParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(Registries.PARTICLE_TYPE, "tfc");
    public static final List<DeferredHolder<ParticleType<?>, SimpleParticleType>> SMOKES = IntStream.range(0, 5)
        .mapToObj(level -> PARTICLE_TYPES.<SimpleParticleType>register("smoke_" + level, SimpleParticleType::new)).toList();
}
