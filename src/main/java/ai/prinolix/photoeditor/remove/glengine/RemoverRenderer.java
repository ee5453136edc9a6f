/*
 * GL engine for the remove screen, built on GlEngineBase with a context, canvas id and
 * RemoveFragment model. It adds a mask resource, that mask's node id and a draw/erase listener.
 */
package ai.prinolix.photoeditor.remove.glengine;

import ai.prinolix.photoeditor.glengine.common.abs.GlEngineBase;
import ai.prinolix.photoeditor.glengine.interfaces.GlMarker;
import ai.prinolix.photoeditor.glengine.resource.GlResource;
import ai.prinolix.photoeditor.remove.ui.RemoveFragment;

import android.content.Context;

import kotlin.UInt;

/**
 * The constructor leaves maskResource, maskResourceNodeId and drawEraseListener null; they are assigned
 * after construction.
 */
public final class RemoverRenderer extends GlEngineBase {

    public GlResource maskResource;
    public UInt maskResourceNodeId;
    public GlMarker drawEraseListener;

    public RemoverRenderer(Context context, int canvasId, RemoveFragment model) {
        super(context, canvasId, model);
    }
}
