/*
 * Declares nothing, so any class may implement it at no cost.
 */
package com.mirator.photoeditorone.editor.ui.adapters;

public interface AdapterItemMarker {
}
