/*
 * Base type whose only state is one float strength for subclasses.
 */
package com.mirator.photoeditorone.editor.ui.view;

public abstract class EffectParameters {
    public float strength;
}
