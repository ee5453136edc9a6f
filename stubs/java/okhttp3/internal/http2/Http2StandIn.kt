// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package okhttp3.internal.http2

/** Observes pushed streams. */
interface e0
