/*
 * Reacts to animator events according to kind: kind 0 expects a RemoverFragment target, logs every
 * event, hides the success view on end and shows it again on cancel. Any other kind expects a j
 * target and, on end or cancel, sets isClickable on its b_3 from that object's a field and clears
 * b; start and repeat then do nothing. A target that does not match its kind fails the cast with a
 * ClassCastException.
 */
package ai.prinolix.photoeditor.remove.ui

import android.animation.Animator
import android.util.Log
import android.view.View
import com.google.firebase.crashlytics.internal.common.j
import com.tapjoy.h

/**
 * kind picks the branch in every callback, and only the value 0 has its own behaviour.
 */
class RemoverAnimatorListener(private val target: Any, private val kind: Int) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> Log.e("Animation:", "start")
            else -> {
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            0 -> Log.e("Animation:", "repeat")
            else -> {
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                Log.e("Animation:", "end")
                (target as RemoverFragment).binding?.lottieSuccess?.visibility = View.GONE
            }
            else -> {
                ((target as j).b_3 as h).isClickable = ((target as j).b_3 as h).a
                ((target as j).b_3 as h).b = false
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> {
                Log.e("Animation:", "cancel")
                (target as RemoverFragment).binding?.lottieSuccess?.visibility = View.VISIBLE
            }
            else -> {
                ((target as j).b_3 as h).isClickable = ((target as j).b_3 as h).a
                ((target as j).b_3 as h).b = false
            }
        }
    }
}
