/*
 * Shows the stickers of one StickerElement in a four-column vertical grid. onCreate reads the
 * element from the "stickers" argument, onCreateView inflates the layout and keeps its
 * RecyclerView, and onViewCreated, which runs after that, attaches a StickerAdapter wired to
 * StickerPurchaseCallback plus a GridPaginationListener. The RecyclerView reference lives only
 * between onCreateView and onDestroyView.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import ai.prinolix.background.R
import ai.prinolix.background.models.BackgroundModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mirator.photoeditorone.editor.models.StickerElements
import com.mirator.photoeditorone.editor.ui.adapters.StickerAdapter

/**
 * StickerFragment, shows the stickers of one sticker element in a grid.
 */
class StickerFragment() : Fragment() {

    private var binding: RecyclerView? = null
    private lateinit var stickerElement: StickerElements.StickerElement

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the argument is absent, since the !! rejects null.
        stickerElement = requireArguments().getParcelable("stickers")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflating with a null parent means the container's layout params are not applied to the
        // root view.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.sticker_main_fragment, null, false)
        val stickerRecyclerView = ViewBindings.findChildViewById<View>(
            root,
            R.id.stickerRecyclerView
        ) as RecyclerView?
        if (stickerRecyclerView == null) {
            val missingId = root.resources.getResourceName(R.id.stickerRecyclerView)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val layout = root as ConstraintLayout
        binding = stickerRecyclerView
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released while the fragment itself
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no source bitmap in the BackgroundModel the fragment leaves through onBackPressed
        // and builds no grid.
        if ((com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel).sourceBitmap == null) requireActivity().onBackPressed()
        else {
            binding!!.adapter = StickerAdapter(stickerElement, StickerPurchaseCallback(this))
            requireContext()
            val gridLayoutManager = GridLayoutManager(requireContext(), 4)
            gridLayoutManager.orientation = RecyclerView.VERTICAL
            binding!!.layoutManager = gridLayoutManager
            binding!!.isNestedScrollingEnabled = false
            // Scrolling to the grid's end posts a CloseBottomSheetEvent through this listener.
            binding!!.addOnScrollListener(GridPaginationListener(gridLayoutManager))
        }
    }
}
