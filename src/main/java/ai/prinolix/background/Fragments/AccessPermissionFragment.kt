package ai.prinolix.background.Fragments

import ai.prinolix.background.Adapters.OverlayClickListener
import ai.prinolix.background.Interfaces.PermissionListener
import ai.prinolix.background.R

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.media2.exoplayer.external.util.b
import androidx.work.impl.constraints.trackers.h

class AccessPermissionFragment : Fragment(){
    lateinit var binding: h
    lateinit var listener: PermissionListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // When the host does not implement PermissionListener, the failed cast is only printed
            // and the listener stays uninitialized, so a later access to it throws.
            listener = context as PermissionListener
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_access_permission, container, false)
        // Each required view is looked up in turn, and missingId always holds the id of the next
        // lookup, so the exception reports the first view that is absent.
        var missingId = R.id.accessDescription
        val description = b.s(R.id.accessDescription, rootView) as TextView?
        if (description != null) {
            missingId = R.id.emojeImg
            val emojiImage = b.s(R.id.emojeImg, rootView) as ImageView?
            if (emojiImage != null) {
                missingId = R.id.letsGoBtn
                val letsGoButton = b.s(R.id.letsGoBtn, rootView) as Button?
                if (letsGoButton != null) {
                    binding = h(rootView as ConstraintLayout, description, emojiImage, letsGoButton, 1)

                    // The constraint layout root is returned as the fragment's view.
                    return binding.b_3 as ConstraintLayout
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.e_3 as Button).setOnClickListener(OverlayClickListener(this, DEFAULT_INDEX))
    }

    companion object {
        private const val DEFAULT_INDEX = 1
    }
}
