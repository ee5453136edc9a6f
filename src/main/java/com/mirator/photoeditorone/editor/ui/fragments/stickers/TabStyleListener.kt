/*
 * Restyles the custom views of TabLayout tabs as selection changes, in one of two looks chosen by
 * mode. Any non-zero mode brightens or dims an icon and a text view. Mode 0 instead shows or hides
 * an underline, dims the icon and tints the tab icon white on selection. Each listener keeps one
 * mode for every tab it handles.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers

import ai.prinolix.background.R
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.android.material.tabs.TabLayout

class TabStyleListener(
    private val mode: Int
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {

        when {
            // The nullable cast leaves a tab without a custom view unchanged; both child views
            // must exist or requireViewById throws.
            mode != 0 -> {
                (tab.customView as ConstraintLayout?)?.let {

                    val iconView = it.requireViewById<ImageView>(R.id.tabIconView)
                    val textView = it.requireViewById<TextView>(R.id.tabTextView)

                    iconView.alpha = 1f
                    textView.alpha = 1f

                }
            }
            else -> {
                Log.d("TAG", "onTabSelected : ${tab.position}")
                // Mode 0 casts without a null check, so every tab needs a ConstraintLayout custom
                // view.
                val customLayout = tab.customView as ConstraintLayout

                val iconView = customLayout.requireViewById<ImageView>(R.id.tabIconView)
                val underLineView = customLayout.requireViewById<View>(R.id.tabIconUnderLine)

                iconView.alpha = 1f
                underLineView.visibility = View.VISIBLE

                // set tint
                tab.icon?.let {

                    val iconTintColor = Color.parseColor("#ffffff")

                    val porterDuffColorFilter =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                iconTintColor,
                                BlendModeCompat.SRC_ATOP
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            PorterDuffColorFilter(iconTintColor, PorterDuff.Mode.SRC_ATOP)
                        }

                    it.colorFilter = porterDuffColorFilter

                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

        when {
            mode != 0 -> {
                (tab.customView as ConstraintLayout?)?.let {

                    val iconView = it.requireViewById<ImageView>(R.id.tabIconView)
                    val textView = it.requireViewById<TextView>(R.id.tabTextView)

                    // Half opacity marks unselected tabs, against the 1f set on selection.
                    iconView.alpha = 0.5f
                    textView.alpha = 0.5f

                }
            }
            else -> {
                Log.d("TAG", "onTabUnselected : ${tab.position}")
                val customLayout = tab.customView as ConstraintLayout

                val iconView = customLayout.requireViewById<ImageView>(R.id.tabIconView)
                val underLineView = customLayout.requireViewById<View>(R.id.tabIconUnderLine)

                iconView.alpha = 0.5f
                // GONE rather than INVISIBLE, so the hidden underline takes no layout space.
                underLineView.visibility = View.GONE

            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

        when {
            // Reselection changes no view in either mode; mode 0 only logs it.
            mode != 0 -> {}
            else -> {
                Log.d("TAG", "onTabReselected : ${tab.position}")
            }
        }
    }

}
