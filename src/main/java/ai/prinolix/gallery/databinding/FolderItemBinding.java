/*
 * An abstract binding that holds only a header text view, fixed at construction, and observes no
 * fields because it passes 0 to ViewDataBinding.
 */
package ai.prinolix.gallery.databinding;

import android.view.View;

public abstract class FolderItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_ID;

        public final androidx.appcompat.widget.AppCompatTextView headerText;

    static {
        DEFAULT_ID = 0;
    }

    public FolderItemBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatTextView headerText
    ) {
        super(_bindingComponent, _root, 0);
        this.headerText = headerText;
    }

}
