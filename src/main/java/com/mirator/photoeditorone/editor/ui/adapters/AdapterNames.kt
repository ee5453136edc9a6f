package com.mirator.photoeditorone.editor.ui.adapters

/**
 * The text editor's font list: EditorItemAdapter in font mode.
 */
typealias FontAdapter = EditorItemAdapter

/**
 * The text editor's colour list: EditorItemAdapter in colour mode.
 */
typealias ColorPickerAdapter = EditorItemAdapter
