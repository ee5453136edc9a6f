// Stand-in for shrunk SDK internals that ModeCollector calls: only those members.
package androidx.datastore.core;

/** The shrunk state of a DataStore (State): data, a read error, a final error or not yet read. */
public abstract class l0 {
}
