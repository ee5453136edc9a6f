// Stand-in for shrunk SDK internals that ai.prinolix.background.Adapters.MultiTaskRunnable calls: only those members.
package com.airbnb.lottie.network;

/** A font fetch whose [b_3] is the callback to tell. */
public class c {
    public Object b_3;
}
