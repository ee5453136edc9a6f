// Stand-in for the loading-button library (br.com.simplepass:loading-button-android, not served): a button
// that morphs into a progress state. Here it only records the state and shows the done icon; nothing animates.
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/** A button with a loading state: started, reverted, or done with a fill colour and an icon. */
public class CircularProgressButton extends MaterialButton {

    /** 0 idle, 1 loading, 2 done. */
    private int state;
    private int doneFillColor;
    private int doneIconRes;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Enters the loading state; clicks are ignored until it is reverted or done. */
    public void startAnimation() {
        state = 1;
        setClickable(false);
    }

    /** Goes back to the idle button. */
    public void revertAnimation() {
        state = 0;
        setClickable(true);
        setIcon(null);
    }

    /** Ends loading, showing the icon on the given fill colour. */
    public void doneLoadingAnimation(int fillColor, int iconRes) {
        state = 2;
        // The fill colour is only stored, never drawn; the library fills the finished button with
        // it.
        doneFillColor = fillColor;
        doneIconRes = iconRes;
        setIconResource(iconRes);
        setClickable(true);
    }

    public boolean isLoading() {
        return state == 1;
    }

    public boolean isDone() {
        return state == 2;
    }

    public int getDoneFillColor() {
        return doneFillColor;
    }

    public int getDoneIconRes() {
        return doneIconRes;
    }
}
