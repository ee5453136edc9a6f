/*
 * Shows a permission screen built from an inflated layout holding a description, an image and a
 * button, and wires that button to an OverlayClickListener. onAttach captures the host as a
 * PermissionListener. onCreateView checks the three child views one by one and builds the binding.
 * onViewCreated then reads that binding, so it depends on onCreateView having returned normally.
 */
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
import ai.prinolix.background.databinding.AccessPermissionBinding
import androidx.viewbinding.ViewBindings

class AccessPermissionFragment : Fragment(){
    lateinit var binding: AccessPermissionBinding
    lateinit var listener: PermissionListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host must implement PermissionListener; if the cast fails the exception is only
            // printed and listener stays uninitialized, so any later read of it throws.
            listener = context as PermissionListener
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_access_permission, container, false)
        // missingId is advanced before each lookup, so when a view is absent the thrown message
        // names the first ID that was not found.
        var missingId = R.id.accessDescription
        val description = ViewBindings.findChildViewById<TextView>(rootView, R.id.accessDescription)
        if (description != null) {
            missingId = R.id.emojeImg
            val emojiImage = ViewBindings.findChildViewById<ImageView>(rootView, R.id.emojeImg)
            if (emojiImage != null) {
                missingId = R.id.letsGoBtn
                val letsGoButton = ViewBindings.findChildViewById<Button>(rootView, R.id.letsGoBtn)
                if (letsGoButton != null) {
                    binding = AccessPermissionBinding(rootView as ConstraintLayout, description, emojiImage, letsGoButton)

                    return binding.rootView
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // DEFAULT_INDEX, which is 1, is handed to the listener together with this fragment.
        binding.letsGoBtn.setOnClickListener(OverlayClickListener(this, DEFAULT_INDEX))
    }

    companion object {
        private const val DEFAULT_INDEX = 1
    }
}
