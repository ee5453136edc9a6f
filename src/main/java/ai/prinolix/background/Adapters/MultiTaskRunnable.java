/*
 * Wraps one deferred call as a Runnable: run switches on mode, and first, second and arg supply
 * the receiver, payload and integer that branch casts and uses. The branches reach unrelated
 * targets, such as an AllFragment image tap, a GL matrix uniform, a rating bar star, activity and
 * permission results, custom tab events, a bottom sheet state and a callback list, and each
 * returns after its one action. Some constructors fix mode themselves (10, or 9 for callback
 * lists) and fill the slots in their own order, so run only works when mode matches what the slots
 * hold.
 */
package ai.prinolix.background.Adapters;

import ai.prinolix.background.Fragments.AllFragment;
import ai.prinolix.background.R;
import ai.prinolix.ratingBars.ComboRatingBar;
import ai.prinolix.ratingBars.RatingAnimationListener;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.opengl.GLES20;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.emoji2.text.j;
import androidx.work.impl.foreground.a;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.singular.sdk.internal.InitCallback;
import com.singular.sdk.internal.RemoteConfigSender;
import com.xiaopo.flying.sticker.StickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import vyro.networklibrary.models.Image;

// Runnable whose action is chosen by mode; mode 9 notifies emoji init callbacks.
public final class MultiTaskRunnable implements Runnable {
    public int mode;
    public final Object first;
    public final Object second;
    public final int arg;


    /**
     * Takes the int payload second and mode last; arg0 goes to first and arg1 to second, unlike
     * the object, object, int, int form below.
     */
    public MultiTaskRunnable(Object arg0, int arg2, Object arg1, final int ignoredOtherwise) {
        mode = ignoredOtherwise;
        first = arg0;
        arg = arg2;
        second = arg1;
    }

    /**
     * Mode 10 form; the intent lands in first and the other object in second, matching the casts
     * in case 10.
     */
    public MultiTaskRunnable(final Object arg0, final Intent arg1, final int arg2) {
        mode = 10;
        second = arg0;
        first = arg1;
        arg = arg2;
    }

    public MultiTaskRunnable(final Object arg0, final Object arg1, final int arg2, final int arg3) {
        mode = arg3;
        first = arg0;
        second = arg1;
        arg = arg2;
    }

    /**
     * Wraps one callback in a one-element list for the mode 9 form, with no throwable; a null
     * callback throws NullPointerException.
     */
    public MultiTaskRunnable(final j initCallback, final int loadStrategy) {
        this(callbacks(initCallback), loadStrategy, null);
    }

    public MultiTaskRunnable(final int loadStrategy, final ArrayList initCallbacks) {
        this(initCallbacks, loadStrategy, null);
    }

    public MultiTaskRunnable(final List initCallbacks, final int loadStrategy, final Throwable throwable) {
        mode = 9;
        if (initCallbacks == null) {
            throw new NullPointerException("initCallbacks cannot be null");
        }
        // The list is copied, so later changes to the caller's list do not change which callbacks
        // run notifies.
        second = new ArrayList<>(initCallbacks);
        arg = loadStrategy;
        first = throwable;
    }

    private static List<j> callbacks(final j initCallback) {
        final j[] callbacks;
        if (initCallback == null) {
            throw new NullPointerException("initCallback cannot be null");
        } else {
            callbacks = new j[1];
            callbacks[0] = initCallback;
            return Arrays.asList(callbacks);
        }
    }


    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (mode) {
            case 0 : {
                // The tapped image and its position in arg go to the adapter's callback, which
                // must be an AllFragment.
                final Callback cb = ((ImageAdapter) first).callback;
                final Image image = (Image) second;
                image.isPros().booleanValue();
                ((AllFragment) cb).onImageClicked(image, arg);
                return;
            }

            case 1 : {
                // Uploads one untransposed 4x4 matrix from offset 0 of the array in second to
                // uniform location arg; the calling thread needs a current GL context.
                GLES20.glUniformMatrix4fv(arg, 1, false, (float[]) second, 0);
                return;
            }
            case 2 :{
                final ImageView view = (ImageView) second;
                final ComboRatingBar bar = (ComboRatingBar)first;
                // Every star this runs for is filled and recorded as filled in starViews.
                view.setImageDrawable(bar.filledDrawable);
                final Map<ImageView, Boolean> mp = bar.starViews;
                mp.put(view, true);

                // Only the star whose view id equals arg gets RatingAnimationListeners, tags 0 and
                // 1, and only its scale-up animation starts here; each run overwrites bar's two
                // animation fields.
                if (view.getId() == arg) {
                    bar.emptyAnimation = AnimationUtils.loadAnimation(bar.getContext(),R.anim.scale_up);
                        bar.emptyAnimation.setAnimationListener(new RatingAnimationListener(this, 0));

                    bar.filledAnimation = AnimationUtils.loadAnimation(bar.getContext(), R.anim.scale_down);
                        view.startAnimation(bar.emptyAnimation);
                        bar.filledAnimation.setAnimationListener(new RatingAnimationListener(this,1));
                } else {
                    bar.emptyAnimation = AnimationUtils.loadAnimation(bar.getContext(), R.anim.scale_up);
                    bar.filledAnimation = AnimationUtils.loadAnimation(bar.getContext(), R.anim.scale_down);
                    view.startAnimation(bar.emptyAnimation);
                    view.startAnimation(bar.filledAnimation);
                }
                return;
            }
            case 3: {
                ((ResultReceiver) first).a(arg, (Bundle) second);
                return;
            }
            case 4 : {
                // Delivers a synchronous activity result to its registered callback, or keeps it pending.
                final androidx.activity.result.f registry = (androidx.activity.g) first;
                final Object value = ((androidx.activity.result.contract.a) second).a;
                // The value reaches the callback only if removing the key from d_3 succeeds, so it
                // is delivered at most once per entry there; with no callback the key leaves g and
                // the value waits in f.
                final String key = (String) registry.a_4.get(arg);
                if (key != null) {
                    final androidx.activity.result.d callbackAndContract = (androidx.activity.result.d) registry.e.get(key);
                    if (callbackAndContract != null) {
                        final androidx.activity.result.a resultCallback = callbackAndContract.a;
                        if (resultCallback != null) {
                            if (registry.d_3.remove(key)) {
                                resultCallback.onActivityResult(value);
                            }
                            return;
                        }
                    }
                    registry.g.remove(key);
                    registry.f.put(key, value);
                }
                return;
            }
            case 5 : {
                ((androidx.activity.g) first).a(arg, 0, ((new Intent()).setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"))
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", ((IntentSender.SendIntentException) second)));
                return;
            }
            case 6:{
                ((androidx.browser.customtabs.e) first).b.onNavigationEvent(arg, (Bundle) second);
                return;
            }
            case 7:{
                // Each entry comes from PackageManager's current state, e.g. two permissions with
                // one granted give PERMISSION_GRANTED then PERMISSION_DENIED; an empty array still
                // reports empty results, and the activity must implement androidx.core.app.f.
                final int[] grantResults = new int[ ((String[])second).length];
                final Activity activity = (Activity)first;
                final PackageManager packageManager = activity.getPackageManager();
                final String packageName = activity.getPackageName();
                int permissionCount = grantResults.length;
                for(int i = 0; i < permissionCount; i++) grantResults[i] = packageManager.checkPermission((String)((String[])second)[i], packageName);
                ((androidx.core.app.f)activity).onRequestPermissionsResult(arg, (String[])second, grantResults);
                return;
            }
            case 8: {
                final androidx.core.content.res.b target = (androidx.core.content.res.b)((com.airbnb.lottie.network.c)second).b_3;
                // Nothing happens while second's b_3 is null.
                if (target == null) return;

                target.h(arg);

                return;
            }
            case 9: {
                final List<j> localInitCallbacks = (List)second;
                final int n = localInitCallbacks.size();
                int localLoadStrategy = arg;
                // Load strategy 1 calls b on each callback in list order; any other value calls a,
                // e.g. strategy 0 with three callbacks makes three a calls.
                if (localLoadStrategy != 1) {
                    for(localLoadStrategy = 0; localLoadStrategy < n; ++localLoadStrategy) localInitCallbacks.get(localLoadStrategy).a();
                    return;
                }

                for(localLoadStrategy = 0; localLoadStrategy < n; ++localLoadStrategy) localInitCallbacks.get(localLoadStrategy).b();

                return;
            }
            case 10: {
                ((androidx.work.impl.background.systemalarm.h)second).a(arg, (Intent)first);
                return;
            }

            case 11: {
                ((a) first).e.notify(arg, (Notification) second);
                return;
            }

            case 12: {
                ((BottomSheetBehavior)first).setState(arg);
                return;
            }

            case 13: {
                RemoteConfigSender sdkP = (RemoteConfigSender) first;
                InitCallback sdkW = (InitCallback) second;
                final com.google.firebase.appcheck.internal.util.a logger = RemoteConfigSender.logger;
                // Sends with one less than arg, e.g. arg 3 calls sendRequest with 2.
                sdkP.sendRequest(sdkW, arg - 1);

                return;
            }

            // Every mode outside 0 to 13, negative ones included, ends in this StickerView call
            // with second and arg.
            default:  ((StickerView) first).b(((com.xiaopo.flying.sticker.d)second), arg);
        }
    }
}
