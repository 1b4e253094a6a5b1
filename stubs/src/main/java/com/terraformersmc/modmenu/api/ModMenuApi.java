// Stand-in for Mod Menu's ModMenuApi: the entry point a mod provides to offer a config screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /** By default the mod has no config screen: the factory gives null. */
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
