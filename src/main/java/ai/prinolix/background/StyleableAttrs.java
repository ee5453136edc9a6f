/*
 * Holds four public arrays of attribute resource ids written as integer literals. Their references
 * are final, but Java arrays are mutable, so any caller can still change the elements.
 */
package ai.prinolix.background;

// Styleable attribute id arrays
public abstract class StyleableAttrs {
    public static final int[] firstAttrs = {2130968875, 2130969575, 2130969588, 2130969590, 2130969644, 2130969773, 2130969801};
    public static final int[] secondAttrs = {2130969089, 2130969091, 2130969681, 2130969759, 2130969903, 2130969904, 2130969905};
    public static final int[] thirdAttrs = {2130970188};
    public static final int[] fourthAttrs = {2130970136, 2130970137, 2130970138, 2130970139, 2130970140, 2130970141, 2130970142,
            2130970143, 2130970144, 2130970145, 2130970146, 2130970147, 2130970148};
}
