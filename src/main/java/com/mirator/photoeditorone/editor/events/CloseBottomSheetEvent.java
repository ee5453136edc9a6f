/*
 * Has no fields, so the class alone tells receivers what happened.
 */
package com.mirator.photoeditorone.editor.events;

public final class CloseBottomSheetEvent {
}
