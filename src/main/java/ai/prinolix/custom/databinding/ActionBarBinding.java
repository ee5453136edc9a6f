/*
 * Abstract data binding for an action bar layout. It keeps final references to the two frames, the
 * back and logo images, the search button, the search field and the title, plus a mutable click
 * listener. Concrete subclasses pass in the views found in their own inflated layout and implement
 * setClickListener. FragmentMainBinding, for one, stores the listener there and applies it to the
 * back image when its bindings run.
 */
package ai.prinolix.custom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {

    public static final int layoutVersion = 0;

    public final FrameLayout appBarLayout;

    public final EditText etSearch;

    public final FrameLayout frameActionBar;

    public final ImageView ivBack;

    public final ImageView ivLogo;

    public final ImageButton ivSearch;

    public final TextView titleTv;

    public View.OnClickListener clickListener;

    public ActionBarBinding(Object _bindingComponent, View _root, FrameLayout appBarLayout,
                            EditText etSearch, FrameLayout frameActionBar, ImageView ivBack,
                            ImageView ivLogo, ImageButton ivSearch, TextView titleTv) {
        // Zero local observable fields, so this base registers no field listeners.
        super(_bindingComponent, _root, 0);
        this.appBarLayout = appBarLayout;
        this.etSearch = etSearch;
        this.frameActionBar = frameActionBar;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.ivSearch = ivSearch;
        this.titleTv = titleTv;
    }

    /**
     * FragmentMainBinding's version writes the listener into clickListener, sets a dirty bit and
     * requests a rebind.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
