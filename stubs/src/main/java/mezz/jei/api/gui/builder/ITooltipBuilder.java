// Stand-in for JEI's ITooltipBuilder: collects tooltip lines (JEI's takes a FormattedText; this takes a Component).
package mezz.jei.api.gui.builder;

import net.minecraft.network.chat.Component;

public interface ITooltipBuilder {
    void add(Component line);
}
