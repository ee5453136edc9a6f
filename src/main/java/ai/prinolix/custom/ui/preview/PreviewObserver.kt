/*
 * Function-object observer whose behaviour depends on step. Step 0 turns each PreviewState into
 * visibility changes on the fragment's binding and loads ImageReady paths with Glide. Any other
 * step ignores its argument, reads the view model's current state and, only when that state is
 * ImageReady, posts the image as an activity-level fragment result and dismisses the sheet.
 */
package ai.prinolix.custom.ui.preview

import ai.prinolix.background.R
import ai.prinolix.custom.config.ConfigSource
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class PreviewObserver(private val fragment: PreviewFragment, private val step: Int) : (Any?) -> Unit {

    override fun invoke(t: Any?) { when(step) {

        // render the preview state
        DEFAULT_STEP -> fragment.apply {
            // Step 0 expects only PreviewState values; any other argument makes this cast throw
            // ClassCastException.
            when (val state = t as PreviewState) {

                is Loading -> {
                    // INVISIBLE keeps the preview group's space in the layout, so the sheet keeps
                    // its size while loading or failed.
                    binding?.groupPreview?.visibility = View.INVISIBLE
                    binding?.groupError?.visibility = View.GONE
                    binding?.pbLoading?.visibility = View.VISIBLE
                }

                is Failed -> {
                    binding?.groupPreview?.visibility = View.INVISIBLE
                    binding?.groupError?.visibility = View.VISIBLE
                    binding?.pbLoading?.visibility = View.GONE
                }

                is ImageReady -> binding?.ivPreview?.let {

                    binding?.groupPreview?.visibility = View.VISIBLE
                    binding?.groupError?.visibility = View.GONE
                    binding?.pbLoading?.visibility = View.GONE

                    // Caches the center-cropped result on disk and shows a spinning placeholder
                    // until the file is decoded.
                    Glide.with(requireContext())
                        .load(state.imagePath)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(
                            CenterCrop()
                        )
                        .placeholder(CircularProgressDrawable(requireContext()).apply {
                            setColorSchemeColors(
                                ResourcesCompat.getColor(requireContext().resources, R.color.primary_blue, null)
                            )
                            // These sizes are in pixels, not dp.
                            strokeWidth = 5f
                            centerRadius = 30f
                            // Without start() the placeholder spinner would stay still.
                            start()
                        })
                        .into(it)
                }

                else -> { }
            }
        }

        // hand the ready image back to the caller
        else -> {

                // The event itself carries only Unit, so the image path comes from the current
                // state; a tap before the download finishes posts nothing and the sheet stays
                // open.
                val o = fragment.viewModel.state.value
                val state = o as? ImageReady

            if (state != null) {

                val photo = fragment.args.photo
                    val configs = fragment.args.configs
                    // The result bundle carries the image path, the config source as text and the
                    // photo's premium flag.
                    val bundle = bundleOf(
                        "customImage" to state.imagePath,
                        "customSourceType" to configs.source.toString(),
                        "premiumImage" to photo.isPremium
                    )
                    if (configs.source == ConfigSource.Gallery) {
                        // Posted on the activity's fragment manager under "customImageResult", so
                        // a listener registered there with that key receives it.
                        fragment.requireActivity().supportFragmentManager.setFragmentResult("customImageResult", bundle)
                    }else
                    fragment.requireActivity().supportFragmentManager.setFragmentResult("customImageResult", bundle)
                // Dismissal happens only after a result has been posted.
                fragment.dismiss()
            }
        }
    }}

    companion object {
        const val DEFAULT_STEP = 0
    }
}
