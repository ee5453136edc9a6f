/*
 * Empty interface; implementers gain this type without having to provide any methods.
 */
package com.mirator.photoeditorone.editor.ui.activities;

public interface EditorActivityMarker {
}
