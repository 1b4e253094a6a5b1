package com.ixrolio.morefrogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixrolio.morefrogs.compat.FrogDropRecipe;
import com.ixrolio.morefrogs.compat.jei.FrogDropJeiCategory;
import com.ixrolio.morefrogs.registry.MFVariants;

import java.util.List;

import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

import standin.JeiRuntime;

/** On Fabric, JEI finds the plugin through the "jei_mod_plugin" entrypoint; the default config's drops. */
class JeiFabricTest {

    @Test
    void entrypointPluginShowsDefaultDrops() throws Exception {
        FabricWorld.boot();
        JeiRuntime jei = JeiRuntime.start();
        List<FrogDropRecipe> recipes = jei.recipes(FrogDropJeiCategory.TYPE);
        // Six vanilla recipes, a slime recipe for each of the ten variants, a magma cube one for six.
        assertEquals(22, recipes.size());
        assertEquals(MFVariants.INFERNAL, recipes.get(7).variant());
        assertEquals(List.of(List.of("Drop Chance: 100%", "Amount: 1"), List.of("Drop Chance: 70%", "Amount: 1")),
                jei.layout(FrogDropJeiCategory.TYPE, recipes.get(7)).slots().stream()
                        .map(s -> s.tooltip().stream().map(Component::getString).toList()).toList());
    }
}
