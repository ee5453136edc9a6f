// Stand-in for shrunk SDK internals that ai.prinolix.background.Adapters.MultiTaskRunnable calls: only those members.
package com.xiaopo.flying.sticker;

/** A sticker event listener. */
public interface d {
}
