// Stand-in for PRDownloader (com.downloader): its configuration builder, as the app's dependency graph calls it.
package com.downloader;

/**
 * Download configuration: {@link #a} read timeout and {@link #b} connect timeout in milliseconds,
 * {@link #e} whether downloads are kept in a database to resume; {@link #a()} builds it.
 */
public final class b {
    public int a = 20000;
    public int b = 20000;
    public boolean e = false;

    public static b b() {
        return new b();
    }

    public b a() {
        b config = new b();
        config.a = a;
        config.b = b;
        config.e = e;
        return config;
    }
}
