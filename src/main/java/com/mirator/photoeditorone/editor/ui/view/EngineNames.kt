package com.mirator.photoeditorone.editor.ui.view

// Names the editor's screens use for parts of the effect engine.

/** The blend that lays an overlay on the picture; 2 multiplies and 3 screens. */
typealias BlendOperation = OutputFilter

/** The blend of a placeholder layer. */
typealias ImageFilter = OutputFilter

/** The blend of the Fit canvas; 4 lays the picture over the background. */
typealias CanvasOptions = OutputFilter

/** The renderer of the Fit screen's GL view. */
typealias GLViewController = EffectRenderer
