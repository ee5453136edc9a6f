/*
 * Sets up a single holder of lazily computed strings. The static block wraps each supplier from
 * FirstKeyChunks, SecondKeyChunks, ThirdKeyChunks and CipherStringSupplier in a synchronized Lazy.
 * Eighteen of those wrappers are kept in the cipherKeyN$delegate fields and the rest are dropped.
 * Nothing is computed while the class loads, because each string is produced the first time its
 * Lazy is read. Several public aliases share some kept delegates with other classes, and getKey()
 * forces one of them.
 */
package ai.prinolix.cipher;

import ai.prinolix.background.databinding.BackgroundBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Holds lazily initialized string chunks; {@link #getKey()} returns one of them.
 */
public final class CipherKeys {

    /**
     * Shared instance. Every field is static, so this object holds no state of its own.
     */
    public static final CipherKeys INSTANCE = new CipherKeys();

    public static BackgroundBinding binding;

    /**
     * Each delegate is final and is assigned once, in the static block below. It keeps its
     * supplier until getValue() is first called, then caches the string it returns.
     */
    public static final Lazy cipherKey1$delegate;
    public static final Lazy cipherKey2$delegate;
    public static final Lazy cipherKey3$delegate;
    public static final Lazy cipherKey4$delegate;
    public static final Lazy cipherKey5$delegate;
    public static final Lazy cipherKey6$delegate;
    public static final Lazy cipherKey7$delegate;
    public static final Lazy cipherKey8$delegate;
    public static final Lazy cipherKey9$delegate;
    public static final Lazy cipherKey10$delegate;
    public static final Lazy cipherKey11$delegate;
    public static final Lazy cipherKey12$delegate;
    public static final Lazy cipherKey13$delegate;
    public static final Lazy cipherKey14$delegate;
    public static final Lazy cipherKey15$delegate;
    public static final Lazy cipherKey16$delegate;
    public static final Lazy cipherKey17$delegate;
    public static final Lazy cipherKey18$delegate;

    static {
        // SYNCHRONIZED makes the first getValue() run its supplier under a lock. Threads that read
        // the same key at the same moment therefore all get one computed string.
        LazyThreadSafetyMode p = LazyThreadSafetyMode.SYNCHRONIZED;
        // A wrapper that is not assigned to a field is thrown away at once. Its supplier is never
        // invoked from here, so building it only costs an allocation.
        LazyKt.lazy(p, FirstKeyChunks.VALUE_0);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_1);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_2);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_3);
        // Field numbers do not follow supplier indexes. For example, cipherKey1 takes
        // FirstKeyChunks.VALUE_4 and cipherKey4 takes VALUE_8. Pointing a field at a different
        // supplier changes the string every reader of that key receives.
        cipherKey1$delegate = LazyKt.lazy(p, FirstKeyChunks.VALUE_4);
        cipherKey2$delegate = LazyKt.lazy(p, FirstKeyChunks.VALUE_5);
        cipherKey3$delegate = LazyKt.lazy(p, FirstKeyChunks.VALUE_6);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_7);
        cipherKey4$delegate = LazyKt.lazy(p, FirstKeyChunks.VALUE_8);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_9);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_10);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_11);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_12);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_13);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_14);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_15);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_16);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_17);
        cipherKey5$delegate = LazyKt.lazy(p, FirstKeyChunks.VALUE_18);
        cipherKey6$delegate = LazyKt.lazy(p, FirstKeyChunks.VALUE_19);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_20);
        cipherKey7$delegate = LazyKt.lazy(p, FirstKeyChunks.VALUE_21);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_22);
        cipherKey8$delegate = LazyKt.lazy(p, FirstKeyChunks.VALUE_23);
        cipherKey9$delegate = LazyKt.lazy(p, FirstKeyChunks.VALUE_24);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_25);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_26);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_27);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_28);
        LazyKt.lazy(p, FirstKeyChunks.VALUE_29);
        // Keys 10 to 18 come from SecondKeyChunks. For example, cipherKey10 is built from VALUE_1
        // and cipherKey14 from VALUE_18.
        LazyKt.lazy(p, SecondKeyChunks.VALUE_0);
        cipherKey10$delegate = LazyKt.lazy(p, SecondKeyChunks.VALUE_1);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_2);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_3);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_4);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_5);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_6);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_7);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_8);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_9);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_10);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_11);
        cipherKey11$delegate = LazyKt.lazy(p, SecondKeyChunks.VALUE_12);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_13);
        cipherKey12$delegate = LazyKt.lazy(p, SecondKeyChunks.VALUE_14);
        cipherKey13$delegate = LazyKt.lazy(p, SecondKeyChunks.VALUE_15);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_16);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_17);
        cipherKey14$delegate = LazyKt.lazy(p, SecondKeyChunks.VALUE_18);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_19);
        cipherKey15$delegate = LazyKt.lazy(p, SecondKeyChunks.VALUE_20);
        cipherKey16$delegate = LazyKt.lazy(p, SecondKeyChunks.VALUE_21);
        cipherKey17$delegate = LazyKt.lazy(p, SecondKeyChunks.VALUE_22);
        cipherKey18$delegate = LazyKt.lazy(p, SecondKeyChunks.VALUE_23);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_24);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_25);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_26);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_27);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_28);
        LazyKt.lazy(p, SecondKeyChunks.VALUE_29);
        // No ThirdKeyChunks wrapper is kept, so none of these thirty suppliers feeds a field.
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_0);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_1);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_2);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_3);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_4);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_5);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_6);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_7);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_8);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_9);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_10);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_11);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_12);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_13);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_14);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_15);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_16);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_17);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_18);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_19);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_20);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_21);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_22);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_23);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_24);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_25);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_26);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_27);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_28);
        LazyKt.lazy(p, ThirdKeyChunks.VALUE_29);
        // The CipherStringSupplier wrappers are also all discarded.
        LazyKt.lazy(p, CipherStringSupplier.VALUE_0);
        LazyKt.lazy(p, CipherStringSupplier.VALUE_1);
        LazyKt.lazy(p, CipherStringSupplier.VALUE_2);
        LazyKt.lazy(p, CipherStringSupplier.VALUE_3);
        LazyKt.lazy(p, CipherStringSupplier.VALUE_4);
        LazyKt.lazy(p, CipherStringSupplier.VALUE_5);
        LazyKt.lazy(p, CipherStringSupplier.VALUE_6);
        LazyKt.lazy(p, CipherStringSupplier.VALUE_7);
        LazyKt.lazy(p, CipherStringSupplier.VALUE_8);
        LazyKt.lazy(p, CipherStringSupplier.VALUE_9);
        LazyKt.lazy(p, CipherStringSupplier.VALUE_10);
        LazyKt.lazy(p, CipherStringSupplier.VALUE_11);
        LazyKt.lazy(p, CipherStringSupplier.VALUE_12);
        LazyKt.lazy(p, CipherStringSupplier.VALUE_13);
        LazyKt.lazy(p, CipherStringSupplier.VALUE_14);
        LazyKt.lazy(p, CipherStringSupplier.VALUE_15);
    }

    // The keys that other classes read as values of their own.
    public static final Lazy<String> cipherKey3 = cipherKey3$delegate;
    /**
     * Java runs static initializers in textual order. These aliases sit after the static block, so
     * they copy delegates that are already set; moved above it, they would hold null. Each alias
     * is the same Lazy object as its delegate, so reading either name computes the string only
     * once.
     */
    public static final Lazy<String> cipherKey8 = cipherKey8$delegate;
    public static final Lazy<String> cipherKey9 = cipherKey9$delegate;
    public static final Lazy<String> cipherKey15 = cipherKey15$delegate;
    public static final Lazy<String> cipherKey16 = cipherKey16$delegate;
    // The photo editor's element catalogue file and a shader name, both hidden keys.
    public static final Lazy<String> editorElementsFile = cipherKey7$delegate;
    /**
     * lazyShaderName is the same object as cipherKey10$delegate, so it yields whatever
     * SecondKeyChunks.VALUE_1 supplies. In the same way, editorElementsFile shares
     * cipherKey7$delegate, which is built from FirstKeyChunks.VALUE_21.
     */
    public static final Lazy<String> lazyShaderName = cipherKey10$delegate;

    /**
     * The first call loads the class, runs the whole static block, then runs the supplier behind
     * cipherKey14 (SecondKeyChunks.VALUE_18); later calls return the cached string. The cast
     * throws ClassCastException if that supplier returns something other than a String.
     */
    public static String getKey() {
        return (String) cipherKey14$delegate.getValue();
    }
}
