// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.facebook.login;

/** The login client. */
public class LoginClient {
    /** A login request. */
    public static class Request {
    }
}
