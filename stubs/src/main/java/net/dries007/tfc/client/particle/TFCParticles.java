// Stand-in for TFC's TFCParticles: TFC's particle types, among them five levels of smoke.
package net.dries007.tfc.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TFCParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(Registries.PARTICLE_TYPE, "tfc");

    /** Smoke from light (index 0, tfc:smoke_0) to thick (index 4, tfc:smoke_4). */
    public static final List<DeferredHolder<ParticleType<?>, SimpleParticleType>> SMOKES = createSmokes();

    private TFCParticles() {
    }

    private static List<DeferredHolder<ParticleType<?>, SimpleParticleType>> createSmokes() {
        List<DeferredHolder<ParticleType<?>, SimpleParticleType>> smokes = new ArrayList<>();
        for (int level = 0; level < 5; level++) {
            smokes.add(PARTICLE_TYPES.register("smoke_" + level, SimpleParticleType::new));
        }
        return List.copyOf(smokes);
    }
}
