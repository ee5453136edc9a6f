// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.descriptors.impl;

import java.util.List;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.b0;
import kotlin.reflect.jvm.internal.impl.descriptors.h;

/** The shrunk class descriptor made in code; v0(scope, constructors, primary) completes it. */
public class n {
    public final Object container;
    public final Object name;
    public final b0 modality;
    public final h kind;
    public final List<?> supertypes;
    public final Object storageManager;
    public Object memberScope;
    public Set<?> constructors;
    public Object primaryConstructor;

    public n(Object container, Object name, b0 modality, h kind, List<?> supertypes, Object storageManager) {
        this.container = container;
        this.name = name;
        this.modality = modality;
        this.kind = kind;
        this.supertypes = supertypes;
        this.storageManager = storageManager;
    }

    public void v0(Object memberScope, Set<?> constructors, Object primaryConstructor) {
        this.memberScope = memberScope;
        this.constructors = constructors;
        this.primaryConstructor = primaryConstructor;
    }
}
