/*
 * Empty interface that declares no methods.
 */
package com.mirator.photoeditorone.editor.views;

public interface Listener {
}
