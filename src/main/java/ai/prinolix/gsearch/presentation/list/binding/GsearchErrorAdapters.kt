/*
 * Data binding adapters for the error area. An Invalid resource shows the error image, the connect
 * message and the error layout. A Valid but empty list shows the layout with the no-images message
 * and no image. Other states hide the image and the layout.
 */
package ai.prinolix.gsearch.presentation.list.binding

import ai.prinolix.gsearch.R
import ai.prinolix.gsearch.data.models.GoogleImage
import ai.prinolix.gsearch.utils.Resource
import ai.prinolix.gsearch.utils.gone
import ai.prinolix.gsearch.utils.visible
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

@BindingAdapter("errorImage")
fun ImageView.errorImage(media: Resource<MutableList<GoogleImage>>?) {
    when (media) {
        is Resource.Invalid -> visible(this)
        else -> gone(this)
    }
}

@BindingAdapter("errorText")
fun TextView.errorText(media: Resource<MutableList<GoogleImage>>?) {
    when (media) {
        is Resource.Invalid -> text = context.getString(R.string.gsearch_please_connect)
        else -> {
            // For Loading, null or a non-empty list the text keeps whatever it last held; only the
            // hidden layout keeps it out of sight.
            when {
                media is Resource.Valid && media.data.isEmpty() ->
                    text = context.getString(R.string.gsearch_no_images)
            }
        }
    }
}

@BindingAdapter("mediaError")
fun ConstraintLayout.showMediaError(media: Resource<MutableList<GoogleImage>>?) {
    when {
        media is Resource.Invalid -> visible(this)
        media is Resource.Valid -> {
            if (media.data.isEmpty()) visible(this)
            else gone(this)
        }
        else -> gone(this)
    }
}
