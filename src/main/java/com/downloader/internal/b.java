package com.downloader.internal;

import ai.prinolix.ads.newStrategy.AdStrategy;
import ai.prinolix.ads.newStrategy.ListAddingCallback;
import ai.prinolix.ads.newStrategy.LoadedResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder of one value, in the roles its callers give it: built on an {@link AdStrategy} it keeps
 * one ad preloaded, collecting load results in {@code c} and handing out the loaded ad through
 * {@link #h()}; built on anything else it holds that value in {@code b_3}, and a view holder keeps
 * its view in {@code c}.
 */
public final class b<T> {

    public Object b_3;
    public Object c;

    private AdStrategy strategy;

    public b(T value) {
        b_3 = value;
        // Only an AdStrategy starts loading. Any other value leaves c null, so h() must not be
        // called on such a holder.
        if (value instanceof AdStrategy) {
            strategy = (AdStrategy) value;
            c = new ArrayList<>();
            // Loading starts at once, so an ad may be ready before the first h() call.
            load();
        }
    }

    /**
     * The loaded ad, or null when none has loaded yet. The ad is handed out once, and the next one
     * starts loading; a failed load is dropped and tried again on the next call.
     */
    @SuppressWarnings("unchecked")
    public Object h() {
        List<Object> results = (List<Object>) c;
        for (int i = 0; i < results.size(); i++) {
            Object result = results.get(i);
            if (result instanceof LoadedResult) {
                // Removed before load(), so a result added during load() is not mistaken for this
                // one.
                results.remove(i);
                load();
                return ((LoadedResult) result).getData();
            }
        }
        // Whatever is left here is not a LoadedResult. All of it is dropped and a single new load
        // starts.
        if (!results.isEmpty()) {
            results.clear();
            load();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void load() {
        // Each load gets its own ListAddingCallback on this holder.
        strategy.invoke(new ListAddingCallback((b<Object>) this));
    }
}
