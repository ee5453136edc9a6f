// Stand-in for PhotoEditor (ja.burhanrashid52:photoeditor): the shrunk text-style keys of a text
// added to the editor.
package ja.burhanrashid52.photoeditor;

public enum i {
    SIZE,
    COLOR,
    GRAVITY,
    FONT_FAMILY,
    BACKGROUND,
    TEXT_APPEARANCE,
    TEXT_STYLE,
    TEXT_FLAG,
    SHADOW,
    BORDER,
    SPAN_BG
}
