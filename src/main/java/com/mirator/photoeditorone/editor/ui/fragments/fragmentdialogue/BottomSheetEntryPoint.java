package com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue;

/**
 * Entry point through which {@link HiltBaseBottomSheetDialogFragment} obtains the analytics
 * tracker for its bottom sheet dialog fragment.
 */
public interface BottomSheetEntryPoint {
}
