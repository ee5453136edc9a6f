/*
 * Pairs two StrokeLayer references in final fields, though the layers themselves stay mutable.
 */
package ai.prinolix.background.stroke;

public final class StrokeState {
    public final StrokeLayer stroke1;
    public final StrokeLayer stroke2;

    public StrokeState(StrokeLayer stroke1, StrokeLayer stroke2) {
        this.stroke1 = stroke1;
        this.stroke2 = stroke2;
    }

    @Override
    public final String toString() {
        return "StrokeUndoRedoModel{stroke1=" + stroke1 + ", stroke2=" + stroke2 + "}";
    }
}
