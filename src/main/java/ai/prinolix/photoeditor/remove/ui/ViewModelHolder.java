/*
 * Holds a RemoverFragment reference, fixed at construction.
 */
package ai.prinolix.photoeditor.remove.ui;

public final class ViewModelHolder {
    public final RemoverFragment entryPoint;

    public ViewModelHolder(RemoverFragment entryPoint) {
        this.entryPoint = entryPoint;
    }
}
