/*
 * Runnable that carries two ints and a target so that one action can run later, as when
 * CustomGLTextureView queues it for its GL thread. taskType 0 resizes a CustomGLTextureView, 1
 * sets an int uniform, 2 forwards the pair to a delegate, and any other value forwards a size to
 * another view type. target must have the type its case casts to.
 */
package ai.prinolix.background.utilities.overlayView.glview;

import android.opengl.GLES20;

import com.google.android.gms.internal.ads.zzcda;
import com.google.android.gms.internal.ads.zzcdb;

public final class ViewTask implements Runnable {

    public final int first, second, taskType;
    public final Object target;

    public ViewTask(int first, int second, int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int type = taskType;
        Object obj = target;
        int second = this.second;
        int first = this.first;
        switch (type) {
            case 0:
                ((CustomGLTextureView) obj).onSizeChanged(first, second, first, second);
                return;
            case 1:
                // Sets the int uniform at location first to second on the program in use, so this
                // must run on the GL thread with that program active.
                GLES20.glUniform1i(first, second);
                return;
            case 2:
                // A null delegate is skipped without any effect.
                zzcdb delegate = ((zzcda) obj).n;
                if (delegate != null) {
                    delegate.zzj(first, second);
                    return;
                }
                return;
            default:
                com.mirator.photoeditorone.editor.ui.view.CustomGLTextureView.propagateSize(
                        (com.mirator.photoeditorone.editor.ui.view.CustomGLTextureView) obj, first, second, first, second);
                return;
        }
    }
}
