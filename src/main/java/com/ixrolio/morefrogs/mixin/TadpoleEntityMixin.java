/*
 * Makes class_7110 add 4 instead of 1 to field_37499 on each server-side method_6007 call in the
 * class_1937.field_25180 world, and makes method_5809 return false in that world. Both changes
 * work through members shadowed from the target.
 */
package com.ixrolio.morefrogs.mixin;

import net.minecraft.class_1299;
import net.minecraft.class_1422;
import net.minecraft.class_1937;
import net.minecraft.class_7110;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_7110.class)
public abstract class TadpoleEntityMixin extends class_1422{
    @Shadow private int field_37499;

    public TadpoleEntityMixin(class_1299<? extends class_1422> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * This is a shadow stub: the empty body never runs, and calls go to the target's method_41394.
     */
    @Shadow private void method_41394(int age) {
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // Growth advances only when field_9236 is false. Starting from 100, one call gives 104 in
        // field_25180 and 101 elsewhere.
        if (!this.field_6002.field_9236) {
            // Tadpoles grow up four times as fast in the Nether
            if (this.field_6002.method_27983().equals(class_1937.field_25180)) {
                method_41394(this.field_37499 + 4);
            } else {
                this.method_41394(this.field_37499 + 1);
            }
        }
    }

    public boolean method_5809() {
        if (this.field_6002.method_27983().equals(class_1937.field_25180)) {
            return false;
        }
        else {
            final boolean isClient = this.field_6002 != null && this.field_6002.field_9236;
            // Outside field_25180 this is the same expression that the frog's method_5809 uses.
            return !method_5753() && (method_20802() > 0 || isClient && method_5795(0));
        }
    }
}
