/*
 * Runs one of sixteen click actions, picked by the integer kind, with target and payload cast to
 * the types that action expects. The actions cover row selection in several lists, dialog and app
 * exit, sharing an image to another app, opening a store page, posting an item on the default
 * EventBus, and confirm buttons in editor fragments. Most editor confirm actions may show an
 * interstitial ad before their follow-up action. A kind paired with the wrong target or payload
 * types fails with a ClassCastException when clicked, not when the handler is built.
 */
package ai.prinolix.adapter.viewholder

import ai.prinolix.ads.AdCallback
import ai.prinolix.ads.ui.dialog.AdDialogAction
import ai.prinolix.ads.ump.AdUmpListener
import ai.prinolix.ads.ump.DispatchLambda
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.background.Adapters.BackgroundAdapter
import ai.prinolix.background.R
import ai.prinolix.background.databinding.ApplyBinding as FiltersBottomBinding
import ai.prinolix.background.databinding.FragmentCropFitBinding as FitBottomBinding
import ai.prinolix.background.databinding.FragmentMenuStickerBinding as StickerBottomBinding
import ai.prinolix.background.databinding.FragmentAddTextBinding as TextBottomBinding
import ai.prinolix.background.setting.GetInspiredDialog
import ai.prinolix.background.ui.home.ExitDialogueListener
import ai.prinolix.custom.data.models.PhotoBO
import ai.prinolix.custom.ui.gallery.adapter.PhotoGalleryAdapter
import ai.prinolix.custom.ui.gallery.adapter.PhotoItemViewHolder
import ai.prinolix.gallery.presentation.gallery.adapters.holders.MediaViewHolder
import ai.prinolix.gallery.presentation.models.MediaModel
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.k
import com.google.android.material.snackbar.m
import com.inmobi.media.j7
import com.inmobi.media.v7
import com.tapjoy.internal.p3
import com.mirator.photoeditorone.editor.models.FontModel
import com.mirator.photoeditorone.editor.models.ShareImageM
import com.mirator.photoeditorone.editor.models.TextElements
import com.mirator.photoeditorone.editor.models.VyroAppsM
import com.mirator.photoeditorone.editor.ui.adapters.ClickViewHolder
import com.mirator.photoeditorone.editor.ui.adapters.ElementViewHolder
import com.mirator.photoeditorone.editor.ui.adapters.FontAdapter
import com.mirator.photoeditorone.editor.ui.adapters.FontViewHolder
import com.mirator.photoeditorone.editor.ui.adapters.TextItemAdapter
import com.mirator.photoeditorone.editor.ui.fragments.EditorFiltersFragment
import com.mirator.photoeditorone.editor.ui.fragments.ShowAdOnHostFragment
import com.mirator.photoeditorone.editor.ui.fragments.FitFinalFragment
import com.mirator.photoeditorone.editor.ui.fragments.ShowInterstitialAdCoroutine
import com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue.ShareFragment
import com.mirator.photoeditorone.editor.ui.fragments.stickers.AddTextFragment
import com.mirator.photoeditorone.editor.ui.fragments.stickers.showAdWhenReady
import com.mirator.photoeditorone.editor.ui.fragments.stickers.InterstitialAdShower
import com.mirator.photoeditorone.editor.ui.fragments.stickers.MenuStickerFragment
import com.mirator.photoeditorone.editor.ui.fragments.stickers.ScrollToPositionRunnable
import com.mirator.photoeditorone.editor.ui.fragments.stickers.TextEditorDialogFragment
import java.io.File
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers

/**
 * Click listener whose action is chosen by [kind]; [target] and [payload] are the values that action works on.
 */
class ClickHandler(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {

    /**
     * The suppression covers the unchecked casts of target to a function type in kinds 0 and 8.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (kind) {
            // bindingAdapterPosition is read at click time, so the callback gets the row's current
            // position in its adapter, not the position it had when it was bound.
            0 -> (target as (Int) -> Unit).invoke((payload as LanguageViewHolder).bindingAdapterPosition)
            1 -> {
                val dialog = target as Dialog
                val analytics = payload as AnalyticsTracker
                // Dismissing and logging happen only while the dialog is showing, so a second
                // click on a dismissed dialog logs nothing.
                if (dialog.isShowing) {
                    dialog.dismiss()
                    analytics.logEvent(CustomEvent("HS_Back_Button_cancel", "DONE", 0))
                }
            }
            2 -> {
                val analytics = target as AnalyticsTracker
                val exitDialogueListener = payload as ExitDialogueListener
                // The event is logged first. finishAffinity then closes this task's activities,
                // and exitProcess(0) ends the process, so nothing after this branch runs.
                AnalyticsLogger.trackEvent("HS_Back_Button_Exit", "DONE", 0, analytics)
                exitDialogueListener.activity.finishAffinity()
                exitProcess(0)
            }
            3 -> {
                val adapter = target as PhotoGalleryAdapter
                val holder = payload as PhotoItemViewHolder
                val onPhotoClick = adapter.onPhotoClick
                if (onPhotoClick != null) {
                    val position = holder.bindingAdapterPosition
                    // Each guard returns silently: no callback, a holder no longer in the adapter,
                    // or a null item at that position all leave the click unhandled.
                    if (position != RecyclerView.NO_POSITION) {
                        val photo = adapter.peek(position) as PhotoBO?
                        if (photo != null) {
                            onPhotoClick.invoke(photo)
                        }
                    }
                }
            }
            4 -> {
                val holder = target as MediaViewHolder
                val media = payload as MediaModel
                holder.onMediaClick.invoke(media)
            }
            5 -> {
                val bar: k = target as m
                val listener = payload as View.OnClickListener
                // The wrapped listener runs first, and bar.a(1) is called only after it returns.
                listener.onClick(view)
                bar.a(1)
            }
            6 -> v7.a(target as v7, payload as j7, view)
            7 -> {
                val controller = target as com.ironsource.sdk.k.e
                val viewName = payload as com.ironsource.sdk.k.e.b
                val listener = controller.a
                if (listener != null) {
                    listener.a(viewName)
                }
            }
            // Unlike kind 0, this passes layoutPosition, the position in the laid-out list, which
            // can differ from the adapter position while updates are pending.
            8 -> (target as (Int) -> Unit).invoke((payload as ClickViewHolder).layoutPosition)
            9 -> {
                val adapter = target as FontAdapter
                val holder = payload as FontViewHolder
                val listener = adapter.listener as AdUmpListener?
                if (listener != null) {
                    // The font comes from holder.adapterPosition read at click time. The same
                    // position is then used for both selection and scrolling.
                    val model = adapter.fonts[holder.adapterPosition] as FontModel
                    val adapterPosition = holder.adapterPosition
                    val fragment = listener.host as TextEditorDialogFragment
                    val fontAdapter = listener.adapter as FontAdapter
                    val recyclerView = listener.recyclerView as RecyclerView
                    // The font is applied only when its file exists on disk. Selection and
                    // scrolling still happen when it does not, so the row can look selected with
                    // no font applied.
                    if (File(model.fontPath).exists()) {
                        fragment.applyFont(model.fontName, model.fontPath, model.fontSize)
                    }
                    fontAdapter.selectItem(recyclerView, adapterPosition)
                    // Posting the scroll puts it on the RecyclerView's message queue, so it runs
                    // after the current click handling and the selection change.
                    recyclerView.post(ScrollToPositionRunnable(recyclerView, adapterPosition, 0))
                }
            }
            10 -> {
                val adapter = target as BackgroundAdapter
                val shareModel = payload as ShareImageM
                // The old selected row is redrawn and selectedPosition is set to -1 before sharing
                // starts. This also happens when imageUri is null and nothing is shared.
                adapter.notifyItemChanged(adapter.selectedPosition)
                adapter.selectedPosition = -1
                adapter.notifyItemChanged(-1)
                val fragment = adapter.listener as ShareFragment
                val imageUri = fragment.imageUri
                if (imageUri != null) {
                    val context: Context = fragment.requireActivity()
                    val name = shareModel.name
                    val intent = Intent(Intent.ACTION_SEND)
                    // The target app is chosen by a case-insensitive substring match on the share
                    // item's name, and the first matching branch wins. If no branch matches, the
                    // intent has neither a package nor a component, and any app that handles
                    // ACTION_SEND for images may receive it.
                    if (name.contains("facebook", true)) {
                        fragment.logEvent("Share_facebook")
                        intent.setPackage("com.facebook.katana")
                    } else if (name.contains("whatsapp", true)) {
                        fragment.logEvent("Share_Whatsapp")
                        intent.setPackage("com.whatsapp")
                    } else if (name.contains("instagram", true)) {
                        fragment.logEvent("Share_Instagram")
                        intent.setPackage("com.instagram.android")
                    } else if (name.contains("snapchat", true)) {
                        fragment.logEvent("Share_Snapchat")
                        // This branch sets an explicit component instead of a package, so only
                        // that one activity can receive the intent.
                        intent.component = ComponentName("com.snapchat.android", "com.snapchat.android.LandingPageActivity")
                    } else if (name.contains("messenger", true)) {
                        fragment.logEvent("Share_Messenger")
                        intent.setPackage("com.facebook.orca")
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                    // The flag gives the receiving app read access to the content URI put in
                    // EXTRA_STREAM.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.putExtra(Intent.EXTRA_TEXT, fragment.resources.getString(R.string.shareLink))
                    intent.type = "image/*"
                    // A targeted app that is not installed makes startActivity throw
                    // ActivityNotFoundException. The user then sees a short toast instead of a
                    // crash.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        Toast.makeText(context, context.resources.getString(R.string.app_not_found), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            11 -> {
                val adapter = target as TextItemAdapter
                val holder = payload as ElementViewHolder
                val adapterPosition = holder.adapterPosition
                val item = adapter.items[adapterPosition] as TextElements.TextElement.CItem
                // The item goes to the default EventBus instance, so only subscribers registered
                // there for this item type receive it.
                org.greenrobot.eventbus.EventBus.getDefault().post(item)
            }
            12 -> {
                val adapter = target as BackgroundAdapter
                val appModel = payload as VyroAppsM
                adapter.notifyItemChanged(adapter.selectedPosition)
                adapter.selectedPosition = -1
                adapter.notifyItemChanged(-1)
                val dialog = adapter.listener as GetInspiredDialog
                // The event name is a fixed prefix with appModel.events appended, and it is logged
                // before the store page is opened.
                val eventId = "More_By_Vyro" + appModel.events
                dialog.analytics.logEvent(CustomEvent(eventId, dialog.screenName, 1))
                try {
                    dialog.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appModel.playStoreUrl)))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    // The failure toast uses the clicked view's context, so no toast appears when
                    // view is null.
                    view?.context?.let { Toast.makeText(it, it.resources.getString(R.string.app_not_found), Toast.LENGTH_SHORT).show() }
                }
            }
            13 -> {
                val binding = target as FiltersBottomBinding
                val fragment = payload as EditorFiltersFragment
                binding.applyImageView.visibility = View.INVISIBLE
                binding.progressBarContainer.visibility = View.VISIBLE
                // With an interstitial ad available, the fragment's scope, the main dispatcher and
                // the ad-showing step are passed to a helper, and AdDialogAction is wrapped in an
                // AdCallback chained onto the result. With no ad, AdDialogAction runs at once.
                val ad = fragment.googleManager.interstitialAd()
                val onAdDone = AdDialogAction(fragment, 18)
                if (ad != null) {
                    val scope = p3.j(fragment)
                    com.google.firebase.messaging.threads.a.I(scope, Dispatchers.Main, 0, { fragment.ShowInterstitialAdCoroutine(ad) }, 2)
                        .m(AdCallback(19, fragment, onAdDone))
                } else {
                    onAdDone.invoke()
                }
                // The event is logged straight after the ad path starts, whichever path was taken,
                // and does not wait for the ad to finish. isFilters picks between the two event
                // names.
                if (fragment.isFilters) {
                    fragment.logEvent("Filters_Tick")
                } else {
                    fragment.logEvent("Overlays_Tick")
                }
            }
            14 -> {
                val binding = target as FitBottomBinding
                val fragment = payload as FitFinalFragment
                // Unlike kind 13, the apply icon is set to GONE rather than INVISIBLE, so it no
                // longer takes up layout space while the progress view shows.
                binding.applyImageView.visibility = View.GONE
                binding.applyProgressView.visibility = View.VISIBLE
                val ad = fragment.googleManager.interstitialAd()
                val onAdDone = AdDialogAction(fragment, 19)
                if (ad != null) {
                    val scope = p3.j(fragment)
                    com.google.firebase.messaging.threads.a.I(scope, Dispatchers.Main, 0, ShowAdOnHostFragment(ad, fragment), 2)
                        .m(AdCallback(20, fragment, onAdDone))
                } else {
                    onAdDone.invoke()
                }
                // As in kind 13, the event is logged straight after the ad path starts.
                fragment.googleAnalytics.logEvent(CustomEvent("Fit_Tick", fragment.screenName, 1))
            }
            15 -> {
                val fragment = target as MenuStickerFragment
                val binding = payload as StickerBottomBinding
                val ad = fragment.googleManager.interstitialAd()
                // The follow-up action gets both the binding and the fragment. It runs at once
                // without an ad, or through the AdCallback with one.
                val onAdDone = DispatchLambda(6, binding, fragment)
                if (ad != null) {
                    val scope = p3.j(fragment)
                    com.google.firebase.messaging.threads.a.I(scope, Dispatchers.Main, 0, { InterstitialAdShower(ad, fragment).show() }, 2)
                        .m(AdCallback(21, fragment, onAdDone))
                } else {
                    onAdDone.invoke()
                }
                fragment.googleAnalytics.logEvent(CustomEvent("Sticker_Tick", fragment.screenName, 1))
            }
            else -> {
                // Every kind not listed above lands here, so any unknown kind is treated as the
                // text-editor confirm button.
                val fragment = target as AddTextFragment
                val binding = payload as TextBottomBinding
                val ad = fragment.googleManager.interstitialAd()
                val onAdDone = DispatchLambda(7, binding, fragment)
                if (ad != null) {
                    val scope = p3.j(fragment)
                    com.google.firebase.messaging.threads.a.I(scope, Dispatchers.Main, 0, { fragment.showAdWhenReady(ad) }, 2)
                        .m(AdCallback(22, fragment, onAdDone))
                } else {
                    onAdDone.invoke()
                }
                fragment.analytics.logEvent(CustomEvent("Text_Tick", fragment.screenName, 1))
            }
        }
    }
}
