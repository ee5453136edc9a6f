// Stand-in for shrunk SDK internals that MultiModeAdapter calls: only those members.
package kotlin.reflect.jvm.internal.impl.descriptors;

/** A shrunk kotlin-reflect role that MultiModeAdapter takes on; it calls none of its members. */
public interface x0 {
}
