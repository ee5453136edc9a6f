/*
 * Shows a single footer row under a paged list: a progress bar while loading, a retry button after
 * an error, and no row otherwise. Both the row count and the bound views follow the loadState
 * field. A press on retry calls the constructor's lambda through LoadingStateViewHolder.
 */
package ai.prinolix.custom.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

class LoadStateAdapter(
    private val retry: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as NotLoading, so the adapter reports no rows until a Loading or Error state is
     * assigned here; getItemCount and onBindViewHolder both read it.
     */
    @JvmField
    var loadState: LoadState = LoadState.NotLoading(false)

    private fun isLoadingOrError(loadState: LoadState): Boolean {
        return loadState is LoadState.Loading || loadState is LoadState.Error
    }

    override fun getItemCount(): Int {
        // One row for Loading or Error, zero for NotLoading.
        return if (isLoadingOrError(loadState)) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read once into a local so both visibility checks test the same value.
        val state = loadState
        (holder as LoadingStateViewHolder).binding.apply {
            progressBar.visibility =
                if (state is LoadState.Loading) View.VISIBLE else View.GONE
            retryButton.visibility =
                if (state is LoadState.Error) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LoadingStateViewHolder(parent, retry)
    }

    override fun getItemViewType(position: Int): Int {
        return DEFAULT_POSITION
    }

    companion object {
        private const val DEFAULT_POSITION = 0

        /** Whether [loadState] shows the footer row: while loading or after an error. */
        @JvmStatic
        @JvmName("isLoadingOrErrorState")
        fun isLoadingOrError(loadState: LoadState): Boolean =
            loadState is LoadState.Loading || loadState is LoadState.Error

        /** The footer row is shown exactly while [isLoadingOrError] holds. */
        @JvmStatic
        fun displayLoadStateAsItem(loadState: LoadState): Boolean = isLoadingOrError(loadState)
    }
}
