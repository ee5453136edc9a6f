// Stand-in for shrunk SDK internals that ai.prinolix.background.Adapters.MultiTaskRunnable calls: only those members.
package android.support.v4.os;

import android.os.Bundle;

/** A compat result receiver: [a] receives a result code with its data. */
public class ResultReceiver {
    public void a(int resultCode, Bundle resultData) {
    }
}
