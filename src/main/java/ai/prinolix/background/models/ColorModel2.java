/*
 * A fixed palette for pickers, built as a new list on each call so that selection changes in one
 * list never reach another. Each entry pairs a colour resource id with a selected flag. The first
 * entry holds -1 rather than a resource id, so code reading the list must handle it before
 * resolving the id as a colour. Only the white entry starts selected, which makes it the default
 * choice.
 */
package ai.prinolix.background.models;

import ai.prinolix.background.R;

import java.util.ArrayList;

public final class ColorModel2 {

    /**
     * For every entry except the first, this is an R.color resource id and not an ARGB value, so
     * it must be resolved through the resources before drawing.
     */
    public final int color;
    /**
     * Left mutable so a picker can move the single selection between entries of the same list.
     */
    public  boolean selected;

    public ColorModel2(int color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }


    /**
     * The order of the adds is the display order, with -1 at index 0 and white at index 1 as the
     * preselected entry.
     */
    public static ArrayList<ColorModel2>  getColors() {
        ArrayList<ColorModel2>     colorsList=new ArrayList<>();
        colorsList.add(new ColorModel2( -1, false));
        colorsList.add(new ColorModel2( R.color.white, true));
        colorsList.add(new ColorModel2( R.color.black, false));
        colorsList.add(new ColorModel2( R.color.stroke1, false));
        colorsList.add(new ColorModel2( R.color.stroke2, false));
        colorsList.add(new ColorModel2( R.color.stroke3, false));
        colorsList.add(new ColorModel2( R.color.stroke4, false));
        colorsList.add(new ColorModel2( R.color.stroke5, false));
        colorsList.add(new ColorModel2( R.color.stroke6, false));
        colorsList.add(new ColorModel2( R.color.stroke7, false));
        colorsList.add(new ColorModel2( R.color.stroke8, false));
        colorsList.add(new ColorModel2( R.color.stroke9, false));
        colorsList.add(new ColorModel2( R.color.stroke12, false));
        colorsList.add(new ColorModel2( R.color.stroke14, false));
        colorsList.add(new ColorModel2( R.color.stroke15, false));
        colorsList.add(new ColorModel2( R.color.stroke16, false));
        colorsList.add(new ColorModel2( R.color.stroke17, false));
        colorsList.add(new ColorModel2( R.color.stroke18, false));
        colorsList.add(new ColorModel2( R.color.stroke19, false));
        colorsList.add(new ColorModel2( R.color.stroke20, false));
        colorsList.add(new ColorModel2( R.color.stroke21, false));
        colorsList.add(new ColorModel2( R.color.stroke22, false));
        colorsList.add(new ColorModel2( R.color.stroke23, false));
        colorsList.add(new ColorModel2( R.color.stroke24, false));
        colorsList.add(new ColorModel2( R.color.stroke25, false));
        colorsList.add(new ColorModel2( R.color.stroke26, false));
        colorsList.add(new ColorModel2( R.color.stroke27, false));
        colorsList.add(new ColorModel2( R.color.stroke28, false));
        colorsList.add(new ColorModel2( R.color.stroke29, false));
        colorsList.add(new ColorModel2( R.color.stroke30, false));
        colorsList.add(new ColorModel2( R.color.stroke31, false));
        colorsList.add(new ColorModel2( R.color.stroke32, false));
        colorsList.add(new ColorModel2( R.color.stroke33, false));
        colorsList.add(new ColorModel2( R.color.stroke34, false));
        colorsList.add(new ColorModel2( R.color.stroke35, false));
        colorsList.add(new ColorModel2( R.color.stroke36, false));
        colorsList.add(new ColorModel2( R.color.stroke37, false));
        colorsList.add(new ColorModel2( R.color.stroke38, false));
        return colorsList;
    }

}
