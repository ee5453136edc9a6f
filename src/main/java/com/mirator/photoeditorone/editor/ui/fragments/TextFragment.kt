/*
 * Shows text items from the "text_data" argument list in a two-column staggered vertical grid.
 * onCreate reads the list, onCreateView inflates the layout and keeps its RecyclerView, and
 * onActivityCreated, which runs after onCreateView, fills that view with a TextItemAdapter or
 * backs out via onBackPressed when the BackgroundModel has no source bitmap. The view reference is
 * cleared in onDestroyView.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import ai.prinolix.background.R
import ai.prinolix.background.models.BackgroundModel
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mirator.photoeditorone.editor.ui.adapters.FilterItemMarker
import com.mirator.photoeditorone.editor.ui.adapters.TextItemAdapter
import androidx.viewbinding.ViewBindings

class TextFragment : Fragment(), FilterItemMarker {

    private var binding: RecyclerView? = null
    /**
     * Set once in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var testList: ArrayList<Parcelable>

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        testList = requireArguments().getParcelableArrayList("text_data")!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if ((com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel).sourceBitmap == null) requireActivity().onBackPressed()
        else {
            // The list is cast to ArrayList<Any> unchecked, and the fragment passes itself as the
            // adapter's FilterItemMarker.
            binding!!.adapter = TextItemAdapter(testList as ArrayList<Any>, requireContext(), this)
            binding!!.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Nested scrolling is off so the grid does not take part in a parent's nested scroll.
            binding!!.isNestedScrollingEnabled = false
            binding!!.addOnScrollListener(TextScrollListener())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = LayoutInflater.from(context).inflate(R.layout.text_main_fragment, null, false)
        val textRecyclerView = ViewBindings.findChildViewById<View>(
            root,
            R.id.textRecyclerView
        ) as RecyclerView?
        if (textRecyclerView == null) {
            // Building the view fails with NullPointerException naming the id if the layout lacks
            // the RecyclerView.
            val missingId = root.resources.getResourceName(R.id.textRecyclerView)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val layout = root as ConstraintLayout
        binding = textRecyclerView
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
