package kotlin.reflect.jvm.internal.impl.descriptors;

/**
 * Stand-in for kotlin-reflect's internal class descriptor, which is a declaration descriptor,
 * under the shrunk name that a merged callback class compares.
 */
public interface b extends m {
}
