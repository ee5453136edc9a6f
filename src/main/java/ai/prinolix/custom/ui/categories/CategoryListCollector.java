/*
 * Adapts a flow collector so that each emitted value is cast to a List and pushed into a
 * LiveDataScope. emit dispatches on kind, but every kind calls emitList, and every branch of
 * emitList calls the delegate's emit in the same way. The result is either the coroutine
 * suspension marker, when the delegate suspends, or Unit once the value has been delivered.
 */
package ai.prinolix.custom.ui.categories;

import androidx.lifecycle.LiveDataScope;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class CategoryListCollector implements FlowCollector {
    /**
     * Chosen by the caller at construction; every value yields the same forwarding behaviour.
     */
    public final int kind;
    public final LiveDataScope delegate;

    public CategoryListCollector(LiveDataScope delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    // forwards the list to the delegate, passing through a suspension marker
    public final Object emitList(List list, Continuation continuation) {
        int kind = this.kind;
        LiveDataScope delegate = this.delegate;
        switch (kind) {
            case 0:
                {
                    Object result = delegate.emit(list, continuation);
                    // Returning the suspension marker unchanged lets the calling coroutine
                    // suspend; any other delegate result is replaced by Unit, as emit requires.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 1:
                {
                    Object result = delegate.emit(list, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            default:
                {
                    Object result = delegate.emit(list, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a List throws ClassCastException here, before the delegate is
        // reached.
        switch (kind) {
            case 0:
                return emitList((List) value, continuation);
            case 1:
                return emitList((List) value, continuation);
            default:
                return emitList((List) value, continuation);
        }
    }
}
