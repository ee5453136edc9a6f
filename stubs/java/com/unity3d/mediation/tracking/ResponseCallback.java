// Stand-in for Unity Mediation SDK (com.unity3d.mediation): the OkHttp callback that hands a tracking response to an EventCallback.
package com.unity3d.mediation.tracking;

public class ResponseCallback implements EventCallback {
    private final EventCallback callback;

    public ResponseCallback(EventCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        callback.onError(e);
    }

    @Override
    public void onSuccess(okhttp3.q0 response) {
        callback.onSuccess(response);
    }
}
