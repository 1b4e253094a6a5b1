// Stand-in for Minecraft's GuiGraphicsExtractor: a 2D pose and a record of what was asked to be drawn; nothing is rendered.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;

import org.joml.Matrix3x2fStack;

public class GuiGraphicsExtractor {
    /**
     * One entity drawn into the screen box x0,y0 to x1,y1 (screen coordinates), at the given scale,
     * facing the mouse position mouseX, mouseY.
     */
    public record DrawnEntity(int x0, int y0, int x1, int y1, int scale, float yOffset, float mouseX, float mouseY, LivingEntity entity) {
    }

    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final List<DrawnEntity> drawnEntities = new ArrayList<>();

    /** The current 2D transform; m20 and m21 are its translation. */
    public Matrix3x2fStack pose() {
        return pose;
    }

    public void entity(DrawnEntity drawn) {
        drawnEntities.add(drawn);
    }

    /** Every entity drawn so far, in drawing order. */
    public List<DrawnEntity> drawnEntities() {
        return Collections.unmodifiableList(drawnEntities);
    }
}
