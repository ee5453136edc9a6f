/*
 * Parameters whose strength starts at 1.0 instead of Java's default 0.
 */
package com.mirator.photoeditorone.editor.ui.view;

public final class UnitStrengthParams extends EffectParameters {
    public UnitStrengthParams() {
        strength = 1.0f;
    }
}
