/*
 * Has no members; implementing it adds a type and no obligations.
 */
package com.mirator.language.ui;

public interface LanguageUiMarker {
}
