package com.mirator.photoeditorone.editor.ui.activities;

/**
 * Entry point that EditorMainActivity's injection casts the activity component to; it declares no members.
 */
public interface EditorMainComponent {
}
