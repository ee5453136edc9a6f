/*
 * Data-binding adapters: one switches a TextView between bold and normal weight, the other loads
 * an image path into an ImageView through Glide.
 */
package ai.prinolix.gsearch.utils

import ai.prinolix.gsearch.R

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

@BindingAdapter("setBold", requireAll = false)
fun setBold(view: TextView, isBold: Boolean) {
    if (isBold)
        view.setTypeface(null, Typeface.BOLD)
    else view.setTypeface(null, Typeface.NORMAL)
}

/**
 * The surface color shows until Glide finishes loading path.
 */
@BindingAdapter("imageFromPath")
fun setImageFromPath(iv: ImageView, path: String) {
    Glide.with(iv)
        .load(path)
        .placeholder(R.color.colorSurface)
        .into(iv)
}
