/*
 * Declares the binding for the gsearch_fragment_gsearch layout: one final reference per view with
 * an id, plus settings and view model variables whose setters a concrete subclass implements.
 * Every inflate and bind overload ends in a ViewDataBinding call with this layout's resource id,
 * passing a null binding component when none is given. The view references are fixed at
 * construction, while mSettings and mViewModel change only through the setters.
 */
package ai.prinolix.gsearch.databinding;

import ai.prinolix.gsearch.R;
import ai.prinolix.gsearch.factories.GsearchSettings;
import ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class GsearchFragmentGsearchBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backToTop;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final TextView internetSourceText;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final TextView poweredText;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView unsplashText;

  /**
   * Read by getSettings; written by subclasses through setSettings.
   */
  protected GsearchSettings mSettings;

  protected GsearchViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; the view arguments are stored as
   * given, in the same order.
   */
  public GsearchFragmentGsearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backToTop, ConstraintLayout errorContainer, TextInputEditText etSearch,
      TextView internetSourceText, ImageView ivCross, ImageView ivError,
      ConstraintLayout loadingContainer, ConstraintLayout mediaContainer, TextView poweredText,
      ProgressBar progressLoader, RecyclerView rvImages, TextView tvError, TextView tvVersion,
      TextView unsplashText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToTop = backToTop;
    this.errorContainer = errorContainer;
    this.etSearch = etSearch;
    this.internetSourceText = internetSourceText;
    this.ivCross = ivCross;
    this.ivError = ivError;
    this.loadingContainer = loadingContainer;
    this.mediaContainer = mediaContainer;
    this.poweredText = poweredText;
    this.progressLoader = progressLoader;
    this.rvImages = rvImages;
    this.tvError = tvError;
    this.tvVersion = tvVersion;
    this.unsplashText = unsplashText;
  }

  @NonNull
  public static GsearchFragmentGsearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null binding component.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static GsearchFragmentGsearchBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // With a null root and attachToRoot false, the inflated view is added to no parent, so the
    // caller must attach it.
    return (GsearchFragmentGsearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gsearch_fragment_gsearch, null, false, bindingComponent);
  }

  @NonNull
  public static GsearchFragmentGsearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static GsearchFragmentGsearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout params.
    return (GsearchFragmentGsearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gsearch_fragment_gsearch, root, attachToRoot, bindingComponent);
  }

  public static GsearchFragmentGsearchBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, with no binding component.
    return bind(view, null);
  }

  @Deprecated
  public static GsearchFragmentGsearchBinding bind(@NonNull View view,
      Object bindingComponent) {
    // Resolution goes through the framework's mappers, so DataBinderMapperImpl's tag check
    // applies: a view whose tag is not layout/gsearch_fragment_gsearch_0 raises
    // IllegalArgumentException.
    return (GsearchFragmentGsearchBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.gsearch_fragment_gsearch);
  }

  public GsearchSettings getSettings() {
    return mSettings;
  }

  /**
   * Abstract, so the concrete binding decides how a new settings value reaches the views.
   */
  public abstract void setSettings(GsearchSettings settings);

  public GsearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Likewise abstract; getViewModel only returns whatever the subclass stored in mViewModel.
   */
  public abstract void setViewModel(GsearchViewModel viewModel);
}
