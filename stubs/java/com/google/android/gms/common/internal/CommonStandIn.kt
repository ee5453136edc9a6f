// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package com.google.android.gms.common.internal

/** A service-broker marker. */
interface zas
