/*
 * An immutable snapshot of four flags for a draw and erase control: whether it is enabled, whether
 * its tray is shown, and whether erase or draw is selected. It overrides toString but not equals,
 * so two instances with the same flags still compare unequal.
 */
package ai.prinolix.framework.ui.drawerase;

public final class DrawEraseState {

    public final boolean enabled;

    public final boolean trayVisible;

    public final boolean eraseSelected;

    public final boolean drawSelected;

    public DrawEraseState(boolean enabled, boolean trayVisible, boolean eraseSelected, boolean drawSelected) {
        this.enabled = enabled;
        this.trayVisible = trayVisible;
        this.eraseSelected = eraseSelected;
        this.drawSelected = drawSelected;
    }

    @Override
    public final String toString() {
        return "DrawEraseState(" +
                "enabled = " + enabled +
                ", trayVisible = " + trayVisible +
                ", eraseSelected = " + eraseSelected +
                ", drawSelected = " + drawSelected +
                ')';
    }
}
