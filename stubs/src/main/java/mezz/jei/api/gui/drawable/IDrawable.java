// Stand-in for JEI's IDrawable: something of a set size JEI can draw, such as a category icon.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
    int getWidth();

    int getHeight();
}
