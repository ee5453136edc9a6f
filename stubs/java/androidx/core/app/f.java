// Stand-in for shrunk SDK internals that ai.prinolix.background.Adapters.MultiTaskRunnable calls: only those members.
package androidx.core.app;

/** Told the outcome of a permission request. */
public interface f {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
