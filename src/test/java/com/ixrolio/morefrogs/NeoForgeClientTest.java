/*
 * Boots the NeoForge host as a client and checks what the client setup registered: one renderer
 * per tadpole type, each giving its own texture, and one unbaked fluid model shared by still and
 * flowing super hot water. It then gathers every texture path that those registrations and the
 * mod's frog variants name. Each of those paths must load from the classpath as an image whose
 * pixels are all zero. The client boot has to come before the renderer and model lookups, and the
 * server start before the frog variant lookup.
 */
package com.ixrolio.morefrogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrolio.morefrogs.client.renderer.MFTadpoleRenderer;
import com.ixrolio.morefrogs.registry.MFEntities;
import com.ixrolio.morefrogs.registry.MFFluids;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.minecraft.client.renderer.block.FluidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.material.Fluid;

import org.junit.jupiter.api.Test;

import standin.NeoForgeLauncher;

/** Booted as a client, the NeoForge host gets the tadpole renderers and the super hot water model. */
class NeoForgeClientTest {

    @Test
    void clientRegistersTadpoleRenderersAndOneFluidModel() throws Exception {
        // The property is set before the boot, so the host starts from a new, empty temporary
        // folder on every run.
        System.setProperty("standin.configDir", Files.createTempDirectory("config").toString());
        // The true argument selects the client boot; NeoForgeStartTest boots with false.
        NeoForgeLauncher host = NeoForgeLauncher.boot(true);

        Map<EntityType<?>, Identifier> tadpoles = new LinkedHashMap<>();
        // Each provider is built with an empty context and cast to MFTadpoleRenderer, so a
        // renderer of any other class fails here with a ClassCastException. The texture is asked
        // for with a blank render state, so it must not depend on the entity's state.
        host.renderers.getRenderers().forEach((type, provider) -> tadpoles.put(type,
                ((MFTadpoleRenderer) provider.create(new EntityRendererProvider.Context())).getTextureLocation(new LivingEntityRenderState())));
        // Map equality ignores order, so only the set of pairs counts; a fourth renderer or a
        // wrong path for any tadpole fails.
        assertEquals(Map.of(MFEntities.NETHER_TADPOLE.get(), Identifier.parse("morefrogs:textures/entity/tadpole/nether_tadpole.png"),
                MFEntities.END_TADPOLE.get(), Identifier.parse("morefrogs:textures/entity/tadpole/end_tadpole.png"),
                MFEntities.OVERWORLD_TADPOLE.get(), Identifier.parse("morefrogs:textures/entity/tadpole/overworld_tadpole.png")), tadpoles);

        Map<Fluid, FluidModel.Unbaked> models = host.fluidModels.getModels();
        // Unlike the renderer map, order matters here: the model keys, copied into a list, must be
        // the source fluid first and then the flowing one.
        assertEquals(List.of(MFFluids.SUPER_HOT_WATER.get(), MFFluids.FLOWING_SUPER_HOT_WATER.get()), List.copyOf(models.keySet()));
        FluidModel.Unbaked model = models.get(MFFluids.SUPER_HOT_WATER.get());
        // assertSame requires both fluids to map to the very same model object, not to two equal
        // copies.
        assertSame(model, models.get(MFFluids.FLOWING_SUPER_HOT_WATER.get()));
        // Reads the texture id of the still, flowing and overlay materials in that order; the
        // list's toString is what gets compared.
        List<Identifier> sprites = Stream.of(model.stillMaterial(), model.flowingMaterial(), model.overlayMaterial()).map(m -> m.texture()).toList();
        assertEquals("[morefrogs:block/super_hot_water_still, morefrogs:block/super_hot_water_flow, morefrogs:block/super_hot_water_overlay]", sprites.toString());

        // Every texture the mod names ships as a blank PNG: tadpoles (full paths), block sprites
        // and the frog variants' assets of the generated data (both under textures/, with .png).
        List<String> files = new ArrayList<>(tadpoles.values().stream().map(Identifier::getPath).toList());
        // Sprite ids carry no folder or extension, so "block/super_hot_water_still" becomes
        // "textures/block/super_hot_water_still.png".
        sprites.forEach(sprite -> files.add("textures/" + sprite.getPath() + ".png"));
        // The server is started only to reach the frog variant registry; variants outside the
        // morefrogs namespace are skipped.
        host.startServer().registryAccess().lookupOrThrow(Registries.FROG_VARIANT).listElements()
                .filter(v -> v.key().identifier().getNamespace().equals("morefrogs"))
                .forEach(v -> files.add("textures/" + v.value().assetInfo().id().getPath() + ".png"));
        // 16 is 3 tadpole textures plus 3 fluid sprites, which leaves 10 paths from the mod's frog
        // variants.
        assertEquals(16, files.size());
        for (String file : files) {
            // Looked up under assets/morefrogs/ through the system class loader; a missing file
            // gives null and fails with the path as the message.
            URL url = ClassLoader.getSystemResource("assets/morefrogs/" + file);
            assertNotNull(url, file);
            BufferedImage image = ImageIO.read(url);
            // Reads every pixel as an ARGB int; any nonzero pixel fails, naming the file.
            assertTrue(Arrays.stream(image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth())).allMatch(p -> p == 0), file);
        }
    }
}
