// Stand-in for FML's ModConfig: one config file registered by a mod (type, spec, file name).
package net.neoforged.fml.config;

import java.util.Locale;

import net.neoforged.fml.ModContainer;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER, STARTUP;

        /** The lower-case name used in file names, e.g. "common". */
        public String extension() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    private final Type type;
    private final IConfigSpec spec;
    private final ModContainer container;
    private final String fileName;

    public ModConfig(Type type, IConfigSpec spec, ModContainer container, String fileName) {
        if (type == null || spec == null || container == null || fileName == null) {
            throw new NullPointerException("type, spec, container and file name are required");
        }
        this.type = type;
        this.spec = spec;
        this.container = container;
        this.fileName = fileName;
    }

    public Type getType() {
        return type;
    }

    public IConfigSpec getSpec() {
        return spec;
    }

    public String getFileName() {
        return fileName;
    }

    public String getModId() {
        return container.getModId();
    }

    @Override
    public String toString() {
        return "ModConfig[" + getModId() + ", " + type + ", " + fileName + "]";
    }
}
