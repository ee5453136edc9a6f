/*
 * Resolves data binding objects for this module's 28 layouts. A layout resource id is first turned
 * into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the
 * inflated root's tag and builds the matching binding, either through a one-argument binding
 * constructor or by mapping child views with Bindings.map and wiring them in by hand. getLayoutId
 * runs the reverse path, from tag string to resource id, through InnerLayoutIdLookup. Ids this
 * module does not know yield null or 0, and the mappers listed by collectDependencies cover
 * layouts of other modules.
 */
package ai.prinolix.background;

import ai.prinolix.background.databinding.AddTextBinding;
import ai.prinolix.background.databinding.AdDialogBindingImpl;
import ai.prinolix.background.databinding.AnimationBinding;
import ai.prinolix.background.databinding.CameraGalleryBinding;
import ai.prinolix.background.databinding.EditAdDialogBindingImpl;
import ai.prinolix.background.databinding.EditDialogBindingImpl;
import ai.prinolix.background.databinding.EditorBinding;
import ai.prinolix.background.databinding.FeatureBinding;
import ai.prinolix.background.databinding.FeatureThumbBinding;
import ai.prinolix.background.databinding.FeatureThumbImpl;
import ai.prinolix.background.databinding.GalleryBindingImpl;
import ai.prinolix.background.databinding.HeaderBindingImpl;
import ai.prinolix.background.databinding.ImageBaseBindingImpl;
import ai.prinolix.background.databinding.ImageBindingImpl;
import ai.prinolix.background.databinding.InspiredSheetBinding;
import ai.prinolix.background.databinding.LanguageBinding;
import ai.prinolix.background.databinding.ObjectRemoverBindingImpl;
import ai.prinolix.background.databinding.OnboardingBaseBindingImpl;
import ai.prinolix.background.databinding.OnboardingBindingImpl;
import ai.prinolix.background.databinding.PleaseWaitBinding;
import ai.prinolix.background.databinding.PremiumBindingImpl;
import ai.prinolix.background.databinding.PremiumItemBindingImpl;
import ai.prinolix.background.databinding.SaveOptionsBinding;
import ai.prinolix.background.databinding.ScrollBinding;
import ai.prinolix.background.databinding.ShadowViewBinding;
import ai.prinolix.background.databinding.ShareBinding;
import ai.prinolix.background.databinding.ShareDialogBindingImpl;
import ai.prinolix.background.databinding.StrokeViewBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean unknown layout. Each value must be unique and must match exactly one switch case in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYGALLERY = 1;

  private static final int LAYOUT_ACTIVITYGOOGLECELEBRITY = 2;

  private static final int LAYOUT_ACTIVITYHOMENEWS = 3;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYONBOARDING = 6;

  private static final int LAYOUT_ACTIVITYPROCESSING = 7;

  private static final int LAYOUT_ACTIVITYPURCHASENEW = 8;

  private static final int LAYOUT_ACTIVITYSHADOW = 9;

  private static final int LAYOUT_ACTIVITYSTROKE = 10;

  private static final int LAYOUT_ADDTEXTDIALOG = 11;

  private static final int LAYOUT_BOTTOMSHEETSHARE = 12;

  private static final int LAYOUT_DIALOGDISCARD = 13;

  private static final int LAYOUT_DIALOGERROR = 14;

  private static final int LAYOUT_DIALOGPROCESSING = 15;

  private static final int LAYOUT_DIALOGUEHINTSBG = 16;

  private static final int LAYOUT_ENLIGHTLISTITEM = 17;

  private static final int LAYOUT_FDPSFEATURE = 18;

  private static final int LAYOUT_FITLISTITEM = 19;

  private static final int LAYOUT_FRAGMENTDIALOGUESAVE = 20;

  private static final int LAYOUT_FRAGMENTGETINSPIRED = 21;

  private static final int LAYOUT_ITEMONBOARDING = 22;

  private static final int LAYOUT_ITEMPSFEATURE = 23;

  private static final int LAYOUT_ITEMSAVEAS = 24;

  private static final int LAYOUT_LAYOUTERRORDIALOG = 25;

  private static final int LAYOUT_LAYOUTIMAGESELECTIONCARD = 26;

  private static final int LAYOUT_SHARELISTITEM = 27;

  private static final int LAYOUT_UCROPADAPTERRATIO = 28;

  /**
   * The capacity of 28 matches the entries put below. Adding a layout takes a new constant, a put
   * here, a tag entry in InnerLayoutIdLookup and a switch case, or lookups and binding creation
   * drift apart.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Keys are generated R.layout ids and values are the local numbers. For example,
    // R.layout.activity_shadow maps to 9, which the switch in getDataBinder sends to
    // ShadowViewBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_google_celebrity, LAYOUT_ACTIVITYGOOGLECELEBRITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_news, LAYOUT_ACTIVITYHOMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_processing, LAYOUT_ACTIVITYPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_new, LAYOUT_ACTIVITYPURCHASENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shadow, LAYOUT_ACTIVITYSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stroke, LAYOUT_ACTIVITYSTROKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_text_dialog, LAYOUT_ADDTEXTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_share, LAYOUT_BOTTOMSHEETSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discard, LAYOUT_DIALOGDISCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error, LAYOUT_DIALOGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_processing, LAYOUT_DIALOGPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogue_hints_bg, LAYOUT_DIALOGUEHINTSBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enlight_list_item, LAYOUT_ENLIGHTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fd_psfeature, LAYOUT_FDPSFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fit_list_item, LAYOUT_FITLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialogue_save, LAYOUT_FRAGMENTDIALOGUESAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_inspired, LAYOUT_FRAGMENTGETINSPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding, LAYOUT_ITEMONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ps_feature, LAYOUT_ITEMPSFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_save_as, LAYOUT_ITEMSAVEAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_dialog, LAYOUT_LAYOUTERRORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_selection_card, LAYOUT_LAYOUTIMAGESELECTIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_list_item, LAYOUT_SHARELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucrop_adapter_ratio, LAYOUT_UCROPADAPTERRATIO);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the mappers added below. A fresh list with new mapper instances is
    // built on every call. The binding runtime consults these for layouts that this mapper's table
    // does not contain.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new ai.prinolix.ads.DataBinderMapperImpl());
    result.add(new ai.prinolix.analytics.DataBinderMapperImpl());
    result.add(new ai.prinolix.custom.DataBinderMapperImpl());
    result.add(new ai.prinolix.custom.data.DataBinderMapperImpl());
    result.add(new ai.prinolix.framework.DataBinderMapperImpl());
    result.add(new ai.prinolix.gallery.DataBinderMapperImpl());
    result.add(new ai.prinolix.gsearch.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.remove.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view,
      int layoutId) {
    // Unknown ids give 0 and fall through to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each bound layout's root carries a tag naming its layout. A null tag means the view lacks
      // that marker, so this fails fast instead of binding views it cannot identify.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout. Any other tag, for instance one from
      // a different layout passed with this id, throws IllegalArgumentException and reports the
      // tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            // Cases like this hand the tagged root view to a single-argument binding constructor
            // and return its result directly.
            return new GalleryBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOOGLECELEBRITY: {
          if ("layout/activity_google_celebrity_0".equals(tag)) {
            return new HeaderBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_google_celebrity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMENEWS: {
          if ("layout/activity_home_news_0".equals(tag)) {
            return new ObjectRemoverBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_home_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new LanguageBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new EditorBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new OnboardingBaseBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROCESSING: {
          if ("layout/activity_processing_0".equals(tag)) {
            return new ScrollBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_processing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASENEW: {
          if ("layout/activity_purchase_new_0".equals(tag)) {
            return new PremiumBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHADOW: {
          if ("layout/activity_shadow_0".equals(tag)) {
            return new ShadowViewBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_shadow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTROKE: {
          if ("layout/activity_stroke_0".equals(tag)) {
            return new StrokeViewBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_stroke is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDTEXTDIALOG: {
          if ("layout/add_text_dialog_0".equals(tag)) {
            return new AddTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for add_text_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSHARE: {
          if ("layout/bottom_sheet_share_0".equals(tag)) {
            // Maps the view tree into 9 slots. Slot 0 is the root, and slots 1 to 8 are filled
            // from the ids listed in ShareDialogBindingImpl.sViewsWithIds. The casts below assume
            // each slot holds that widget type, so a layout change that puts another widget at an
            // id would fail here with ClassCastException.
            Object[] bindings = Bindings.map(null, view, 9, null, ShareDialogBindingImpl.sViewsWithIds);
            AppCompatButton button = (AppCompatButton) bindings[8];
            View topView = (View) bindings[1];
            TextView textView = (TextView) bindings[6];
            RecyclerView firstList = (RecyclerView) bindings[4];
            RecyclerView secondList = (RecyclerView) bindings[7];
            LottieAnimationView animationView = (LottieAnimationView) bindings[2];
            AppCompatTextView titleView = (AppCompatTextView) bindings[3];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            View bottomView = (View) bindings[5];
            // The views go in constructor order, not slot order: the button from slot 8 comes
            // first and the root from slot 0 comes seventh. The leading null is the
            // DataBindingComponent, matching the null given to map.
            ShareDialogBindingImpl binding = new ShareDialogBindingImpl(null, view, button, topView, firstList, secondList, animationView, rootLayout, bottomView);
            // -1L has every bit set, so every bound field is marked dirty and the first binding
            // pass updates all of them.
            binding.mDirtyFlags = -1L;
            // The root's plain tag, already matched above, is cleared here. The same three steps
            // of dirty flags, tag clearing and rootTag follow in every hand-built case.
            binding.rootLayout.setTag(null);
            // Stores the binding on the root view so it can later be found from that view.
            binding.setRootTag(view);
            // Requests a full rebind so the dirty flags set above are acted on.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDISCARD: {
          if ("layout/dialog_discard_0".equals(tag)) {
            return new AdDialogBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_discard is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGERROR: {
          if ("layout/dialog_error_0".equals(tag)) {
            return new EditAdDialogBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROCESSING: {
          if ("layout/dialog_processing_0".equals(tag)) {
            return new PleaseWaitBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_processing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUEHINTSBG: {
          if ("layout/dialogue_hints_bg_0".equals(tag)) {
            // Three slots: the root at 0, a LinearLayout at 1 and a LottieAnimationView at 2,
            // matched through AnimationBinding.sViewsWithIds. Only the root is handed to the
            // constructor.
            Object[] bindings = Bindings.map(null, view, 3, null, AnimationBinding.sViewsWithIds);
            LinearLayout linearLayout = (LinearLayout) bindings[1];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            LottieAnimationView animationView = (LottieAnimationView) bindings[2];
            AnimationBinding binding = new AnimationBinding(null, view, rootLayout);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialogue_hints_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ENLIGHTLISTITEM: {
          if ("layout/enlight_list_item_0".equals(tag)) {
            // Seven slots resolved through ShareBinding.sViewsWithIds. The constructor takes six
            // of these views in its own order: slot 4 goes first, then 5, 0, 2 and 3.
            Object[] bindings = Bindings.map(null, view, 7, null, ShareBinding.sViewsWithIds);
            AppCompatTextView firstText = (AppCompatTextView) bindings[4];
            ConstraintLayout innerLayout = (ConstraintLayout) bindings[5];
            AppCompatTextView secondText = (AppCompatTextView) bindings[6];
            ConstraintLayout cardLayout = (ConstraintLayout) bindings[1];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ShapeableImageView imageView = (ShapeableImageView) bindings[2];
            AppCompatTextView thirdText = (AppCompatTextView) bindings[3];
            ShareBinding binding = new ShareBinding(null, view, firstText, innerLayout, rootLayout, imageView, thirdText);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for enlight_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FDPSFEATURE: {
          if ("layout/fd_psfeature_0".equals(tag)) {
            return new FeatureBinding(view);
          }
          throw new IllegalArgumentException("The tag for fd_psfeature is invalid. Received: " + tag);
        }
        case  LAYOUT_FITLISTITEM: {
          if ("layout/fit_list_item_0".equals(tag)) {
            // Four slots through FeatureThumbImpl.sViewsWithIds: the root at 0, the image at 1,
            // the label at 2 and the selection view at 3. The constructor wants image, root,
            // selection, label.
            Object[] bindings = Bindings.map(null, view, 4, null, FeatureThumbImpl.sViewsWithIds);
            AppCompatImageView imageView = (AppCompatImageView) bindings[1];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            View selectionView = (View) bindings[3];
            TextView labelView = (TextView) bindings[2];
            FeatureThumbImpl binding = new FeatureThumbImpl(null, view, imageView, rootLayout, selectionView, labelView);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fit_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGUESAVE: {
          if ("layout/fragment_dialogue_save_0".equals(tag)) {
            // Three slots, but SaveOptionsBinding takes only the root, followed by a trailing int
            // argument passed as 0.
            Object[] bindings = Bindings.map(null, view, 3, null, SaveOptionsBinding.sViewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView firstText = (TextView) bindings[2];
            TextView secondText = (TextView) bindings[1];
            SaveOptionsBinding binding = new SaveOptionsBinding(null, view, rootLayout, 0);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_dialogue_save is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGETINSPIRED: {
          if ("layout/fragment_get_inspired_0".equals(tag)) {
            return new InspiredSheetBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_get_inspired is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONBOARDING: {
          if ("layout/item_onboarding_0".equals(tag)) {
            return new OnboardingBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPSFEATURE: {
          if ("layout/item_ps_feature_0".equals(tag)) {
            return new ImageBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_ps_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVEAS: {
          if ("layout/item_save_as_0".equals(tag)) {
            // Six slots through PremiumItemBindingImpl.sViewsWithIds. The constructor order is
            // slots 1, 3, 4, 0, 5, 2, so the root is the fourth view argument.
            Object[] bindings = Bindings.map(null, view, 6, null, PremiumItemBindingImpl.sViewsWithIds);
            AppCompatImageView iconView = (AppCompatImageView) bindings[1];
            AppCompatImageView secondIcon = (AppCompatImageView) bindings[3];
            ProgressBar progressBar = (ProgressBar) bindings[4];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            AppCompatTextView firstText = (AppCompatTextView) bindings[5];
            AppCompatTextView secondText = (AppCompatTextView) bindings[2];
            PremiumItemBindingImpl binding = new PremiumItemBindingImpl(null, view, iconView, secondIcon, progressBar, rootLayout, firstText, secondText);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_save_as is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTERRORDIALOG: {
          if ("layout/layout_error_dialog_0".equals(tag)) {
            return new EditDialogBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_error_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGESELECTIONCARD: {
          if ("layout/layout_image_selection_card_0".equals(tag)) {
            // Seven slots through CameraGalleryBinding.sViewsWithIds. Only the two cards, slots 1
            // and 4, and the root from slot 0 are passed on.
            Object[] bindings = Bindings.map(null, view, 7, null, CameraGalleryBinding.sViewsWithIds);
            ConstraintLayout firstCard = (ConstraintLayout) bindings[1];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            AppCompatImageView firstImage = (AppCompatImageView) bindings[2];
            AppCompatImageView secondImage = (AppCompatImageView) bindings[5];
            ConstraintLayout secondCard = (ConstraintLayout) bindings[4];
            MaterialTextView firstText = (MaterialTextView) bindings[3];
            MaterialTextView secondText = (MaterialTextView) bindings[6];
            CameraGalleryBinding binding = new CameraGalleryBinding(null, view, firstCard, rootLayout, secondCard);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_image_selection_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARELISTITEM: {
          if ("layout/share_list_item_0".equals(tag)) {
            // With a count of 1 and no id table, only the root is mapped, and it is taken straight
            // from slot 0.
            AppCompatImageView imageView = (AppCompatImageView) Bindings.map(null, view, 1, null, null)[0];
            ImageBaseBindingImpl binding = new ImageBaseBindingImpl(null, view, imageView);
            binding.mDirtyFlags = -1L;
            // This binding exposes its root as rootImage rather than rootLayout. Clearing its tag
            // follows the same pattern as the other cases.
            binding.rootImage.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for share_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UCROPADAPTERRATIO: {
          if ("layout/ucrop_adapter_ratio_0".equals(tag)) {
            // Uses the same slot layout as fit_list_item, but resolves it through
            // FeatureThumbBinding.sViewsWithIds and builds a FeatureThumbBinding.
            Object[] bindings = Bindings.map(null, view, 4, null, FeatureThumbBinding.sViewsWithIds);
            AppCompatImageView imageView = (AppCompatImageView) bindings[1];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            View selectionView = (View) bindings[3];
            TextView labelView = (TextView) bindings[2];
            FeatureThumbBinding binding = new FeatureThumbBinding(null, view, imageView, rootLayout, selectionView, labelView);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for ucrop_adapter_ratio is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Each listed id either returns a
    // binding or throws in its case above.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views,
      int layoutId) {
    // Guards the views[0] read below, so an empty array returns null without a table lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout here is built from several root views. After the tag check, even a known id gets
    // null from this overload.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for null here means a null tag never touches InnerLayoutIdLookup, so it does not
    // trigger that class's initialization.
    if (tag == null) {
      return 0;
    }
    // An exact string match only. For example, "layout/activity_shadow_0" gives
    // R.layout.activity_shadow, while any other suffix or an unknown name gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder class, so the JVM builds sKeys on first use from getLayoutId, not when the
   * mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 28 layouts as INTERNAL_LAYOUT_ID_LOOKUP. Each key must equal the tag string
     * that its switch case in getDataBinder compares against.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(28);

    static {
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_google_celebrity_0", R.layout.activity_google_celebrity);
      sKeys.put("layout/activity_home_news_0", R.layout.activity_home_news);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_processing_0", R.layout.activity_processing);
      sKeys.put("layout/activity_purchase_new_0", R.layout.activity_purchase_new);
      sKeys.put("layout/activity_shadow_0", R.layout.activity_shadow);
      sKeys.put("layout/activity_stroke_0", R.layout.activity_stroke);
      sKeys.put("layout/add_text_dialog_0", R.layout.add_text_dialog);
      sKeys.put("layout/bottom_sheet_share_0", R.layout.bottom_sheet_share);
      sKeys.put("layout/dialog_discard_0", R.layout.dialog_discard);
      sKeys.put("layout/dialog_error_0", R.layout.dialog_error);
      sKeys.put("layout/dialog_processing_0", R.layout.dialog_processing);
      sKeys.put("layout/dialogue_hints_bg_0", R.layout.dialogue_hints_bg);
      sKeys.put("layout/enlight_list_item_0", R.layout.enlight_list_item);
      sKeys.put("layout/fd_psfeature_0", R.layout.fd_psfeature);
      sKeys.put("layout/fit_list_item_0", R.layout.fit_list_item);
      sKeys.put("layout/fragment_dialogue_save_0", R.layout.fragment_dialogue_save);
      sKeys.put("layout/fragment_get_inspired_0", R.layout.fragment_get_inspired);
      sKeys.put("layout/item_onboarding_0", R.layout.item_onboarding);
      sKeys.put("layout/item_ps_feature_0", R.layout.item_ps_feature);
      sKeys.put("layout/item_save_as_0", R.layout.item_save_as);
      sKeys.put("layout/layout_error_dialog_0", R.layout.layout_error_dialog);
      sKeys.put("layout/layout_image_selection_card_0", R.layout.layout_image_selection_card);
      sKeys.put("layout/share_list_item_0", R.layout.share_list_item);
      sKeys.put("layout/ucrop_adapter_ratio_0", R.layout.ucrop_adapter_ratio);
    }
  }

  /** These layouts bind no variables, so only the "_all" id is known. */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  /** Reaches ViewDataBinding's view mapping, which only its subclasses may call. */
  private abstract static class Bindings extends ViewDataBinding {
    /**
     * Never runs, since the class is abstract and only its static helper is used. It exists
     * because ViewDataBinding needs its three-argument super constructor.
     */
    private Bindings() {
      super(null, null, 0);
    }

    static Object[] map(DataBindingComponent component, View view, int count,
        ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
      // Returns an array of length count. Slot 0 holds the tagged root, other slots are filled by
      // matching view ids through viewsWithIds, and slots with no matching view stay null.
      return ViewDataBinding.mapBindings(component, view, count, includes, viewsWithIds);
    }
  }
}
