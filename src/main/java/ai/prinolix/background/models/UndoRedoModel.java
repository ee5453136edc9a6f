/*
 * A snapshot of a bitmap for undo and redo, tagged with a random identifier.
 */
package ai.prinolix.background.models;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.util.UUID;

public final class UndoRedoModel  {

    public Bitmap bitmap;
    public final String maskId;
    public boolean inMemory;

    public UndoRedoModel(Bitmap imageBitmap) {
        // Copies the bitmap as mutable, so later edits to the source bitmap leave the snapshot
        // unchanged; a null argument throws.
        this.bitmap = imageBitmap.copy(imageBitmap.getConfig(), true);
        // The id is "MASK_" followed by the first eight hex characters of a random UUID.
        this.maskId = "MASK_" + UUID.randomUUID().toString().substring(0, 8);
        this.inMemory = true;
    }

    @NonNull
    @Override
    public final String toString() {
        return "UndoRedoModel{id='" + maskId + '\'' +
                ", bitmap=" + bitmap +
                ", inMemory=" + inMemory +
                '}';
    }
}
