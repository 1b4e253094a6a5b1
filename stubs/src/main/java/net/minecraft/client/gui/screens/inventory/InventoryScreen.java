// Stand-in for Minecraft's InventoryScreen: only its helper that draws an entity in a box, facing the mouse.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen {
    /** Box corners are screen coordinates; the entity turns toward mouseX, mouseY. Recorded on the graphics, not rendered. */
    public static void extractEntityInInventoryFollowsMouse(GuiGraphicsExtractor graphics, int x0, int y0, int x1, int y1, int scale, float yOffset, float mouseX, float mouseY, LivingEntity entity) {
        graphics.entity(new GuiGraphicsExtractor.DrawnEntity(x0, y0, x1, y1, scale, yOffset, mouseX, mouseY, entity));
    }
}
