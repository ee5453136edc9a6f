/*
 * Posts app info to /resolve only when url is set, otherwise resolve returns at once, passing the
 * sender a Callback built from this resolver and the context.
 */
package com.singular.sdk.internal;

import android.content.Context;

public final class Resolver {
    public static final com.google.firebase.appcheck.internal.util.a logger =
            new com.google.firebase.appcheck.internal.util.a(Resolver.class.getSimpleName());

    public String url;

    public final void resolve(AppInfo appInfo, Context context) {
        if (!Util.isSet(url)) {
            return;
        }
        Callback sender = new  Callback();
        ResolveRequest resolveRequest = new ResolveRequest();
        resolveRequest.setAppInfo(appInfo);
        sender.send("/resolve", resolveRequest, null, new  Callback(this, context));
    }
}
