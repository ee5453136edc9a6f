package com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue;

/**
 * Entry point through which {@link HiltBaseDialogFragment} obtains the analytics tracker
 * for its dialog fragment.
 */
public interface DialogEntryPoint {
}
