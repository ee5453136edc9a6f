package androidx.databinding;

/** The app's binding component, as the data binding compiler generates it: the app has no instance binding adapters. */
public interface DataBindingComponent {
}
