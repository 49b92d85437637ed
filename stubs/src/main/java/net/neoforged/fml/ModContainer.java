// Stand-in for NeoForge's ModContainer: a loaded mod with its registered config files in the host's config folder.
package net.neoforged.fml;

import java.nio.file.*;
import java.util.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;

public class ModContainer {
    private final Path configDir;
    private final List<ModConfig> configs = new ArrayList<>();

    public ModContainer(String modId, Path configDir) { this.configDir = configDir; }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
        ModConfig config = new ModConfig(type, spec, fileName);
        config.load(configDir);
        configs.add(config);
    }

    public List<ModConfig> getConfigs() { return List.copyOf(configs); }
}
