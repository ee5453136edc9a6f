/*
 * One-method callback taking an int; StrokeColorAdapter keeps one as its listener.
 */
package ai.prinolix.background.Adapters;

public interface ItemSelectionListener {
    void onItemSelected(final int abs);
}
