// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The shrunk builder lambda whose kind selects what it adds for its captured value. */
public class a implements Function1<Object, Unit> {
    public final Object captured;
    public final int kind;

    public a(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object builder) {
        return Unit.INSTANCE;
    }
}
