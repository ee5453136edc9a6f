// Stand-in for Play services app set (com.google.android.gms:play-services-appset), which the registry does not serve: only the members the first commit's copies call.
package com.google.android.gms.appset;

/** The app set id and its scope. */
public class AppSetIdInfo {
    private final String id;
    private final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public String getId() {
        return id;
    }

    public int getScope() {
        return scope;
    }
}
