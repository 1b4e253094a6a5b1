/*
 * Adds an upward hop with a small random sideways push in class_1422's method_6007 when
 * method_5799 is false, method_24828 is true and field_5992 is set, then always calls
 * super.method_6007. An instance of class_7110 gets the hop only outside the
 * class_1937.field_25180 world or when method_5771 is false; any other class_1422 gets it whenever
 * the first test passes.
 */
package com.ixrolio.morefrogs.mixin;

import net.minecraft.class_1299;
import net.minecraft.class_1422;
import net.minecraft.class_1480;
import net.minecraft.class_1937;
import net.minecraft.class_5761;
import net.minecraft.class_7110;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1422.class)
public abstract class FishEntityMixin extends class_1480 implements class_5761 {
    protected FishEntityMixin(class_1299<? extends class_1480> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_6007() {
        class_1422 fishEntity = class_1422.class.cast(this);
        if (!fishEntity.method_5799() && fishEntity.method_24828() && fishEntity.field_5992) {
            // Going through Object lets this instanceof compile, since the compiler sees this
            // mixin class as unrelated to class_7110; at run time this is the target instance.
            if ((Object)this instanceof class_7110) {
                // Tadpoles in the Nether don't flop while they are in lava
                if (!fishEntity.field_6002.method_27983().equals(class_1937.field_25180) || !this.method_5771()) {
                    // Each sideways part maps a draw by x*2-1 and scales it by 0.05, so a draw of
                    // 0.75 gives (1.5-1)*0.05 = 0.025, and draws in [0,1] stay within ±0.05. The
                    // upward part is always 0.4.
                    this.method_18799(this.method_18798().method_1031(
                                    (this.field_5974.method_43057() * 2.0F - 1.0F) * 0.05F,
                            0.4F,
                                    (this.field_5974.method_43057() * 2.0F - 1.0F) * 0.05F
                            ));
                    this.method_24830(false);
                    this.field_6007 = true;
                    this.method_5783(this.method_6457(), this.method_6107(), this.method_6017());
                }
            }
            else {
                this.method_18799(this.method_18798().method_1031(
                                (this.field_5974.method_43057() * 2.0F - 1.0F) * 0.05F,
                        0.4F,
                                (this.field_5974.method_43057() * 2.0F - 1.0F) * 0.05F
                        ));
                this.method_24830(false);
                this.field_6007 = true;
                this.method_5783(this.method_6457(), this.method_6107(), this.method_6017());
            }
        }
        super.method_6007();
    }
}
