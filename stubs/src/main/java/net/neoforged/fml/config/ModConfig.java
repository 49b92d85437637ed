// Stand-in for NeoForge's ModConfig: ties a ModConfigSpec to a TOML file, loading, correcting and rewriting it.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.io.*;
import com.electronwill.nightconfig.toml.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.neoforged.neoforge.common.*;

public class ModConfig {
    /**
     * Only COMMON exists here; NeoForge also has CLIENT and SERVER types.
     */
    public enum Type { COMMON }

    private final ModConfigSpec spec;
    private final String fileName;
    private Path path;

    /**
     * The type argument is ignored here; NeoForge keeps it for getType().
     */
    public ModConfig(Type type, ModConfigSpec spec, String fileName) {
        this.spec = spec;
        this.fileName = fileName;
    }

    public synchronized void load(Path configDir) {
        path = configDir.resolve(fileName);
        try {
            apply(read());
        } catch (ParsingException e) {
            io(() -> Files.move(path, path.resolveSibling(fileName + ".bak"), StandardCopyOption.REPLACE_EXISTING));
            apply(null);
        }
    }

    public synchronized void reload() { apply(read()); }

    private void apply(CommentedConfig in) {
        CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
        spec.acceptConfig(in, out);
        TomlWriter writer = new TomlWriter();
        writer.setHideRedundantLevels(false);
        String text = writer.writeToString(out);
        if (in == null || !text.equals(writer.writeToString(in))) io(() -> Files.writeString(Files.createDirectories(path.toAbsolutePath().getParent()).resolve(fileName), text));
    }

    private CommentedConfig read() {
        if (!Files.exists(path)) return null;
        CommentedConfig config = TomlFormat.newConfig(LinkedHashMap::new);
        io(() -> new TomlParser().parse(Files.readString(path), config, ParsingMode.REPLACE));
        return config;
    }

    private interface IoAction {
        void run() throws IOException;
    }

    private static void io(IoAction action) {
        try {
            action.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
