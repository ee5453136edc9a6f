/*
 * Abstract Application base whose only member is DEFAULT_MODE, fixed at zero.
 */
package com.mirator.photoeditorone.editor;

import android.app.Application;

public abstract class PhotoEditorApp extends Application {

    public static final int DEFAULT_MODE = 0;
}
