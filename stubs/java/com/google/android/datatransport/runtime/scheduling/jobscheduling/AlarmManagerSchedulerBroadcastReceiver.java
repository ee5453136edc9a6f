// Stand-in for shrunk SDK internals that SdkInitTask calls: only those members.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The upload alarm receiver; a_4 is the shared value its start-up step reads. */
public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    public static int a_4;

    /**
     * Does nothing here; the runtime's receiver starts an upload.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
