// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package okhttp3.logging

/** A logging-interceptor logger marker. */
interface b
