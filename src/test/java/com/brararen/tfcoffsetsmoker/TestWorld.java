package com.brararen.tfcoffsetsmoker;

import com.brararen.tfcoffsetsmoker.example.OffsetSmokerExample;

import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;

/**
 * Boots the mod through the example, as every test does, into one config folder for the run.
 */
public final class TestWorld {
    public static final Path CONFIG_DIR = Path.of("target", "test-config");

    private TestWorld() {
    }

    public static ServerLevel boot() {
        return OffsetSmokerExample.boot(CONFIG_DIR);
    }
}
