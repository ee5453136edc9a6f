/*
 * Feeds a list of help entries into a RecyclerView and picks a holder for each entry from the
 * ordinal of its view type. Binding branches on the holder's kind. Kind 0 only wires its button to
 * an ActivityClickListener. Other kinds fill in the video title and description and start a
 * HelpVideoLoader on the main thread to play or fetch the clip. The download manager passed to the
 * adapter is handed to every loader.
 */
package ai.prinolix.background.setting

import ai.prinolix.background.activities.ActivityClickListener
import ai.prinolix.background.utilities.download.DownloadManager
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.AppContextual
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vyro.networklibrary.models.AdapterModel
import vyro.networklibrary.models.ViewTypes

class HelpUsAdapter(
    private val helpUsList: ArrayList<AdapterModel>,
    private val allDownloadManager: DownloadManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // The ordinal is returned so that onCreateViewHolder can match it against the ViewTypes
        // ordinals.
        return helpUsList[position].viewType.ordinal
    }

    override fun getItemCount(): Int {
        return helpUsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ConstraintViewHolder
        val appContextual = AppContextual.instance!!
        val model = helpUsList[position]

        val helpHolder = holder as HelpVideoViewHolder
        when (helpHolder.kind) {
            0 -> {
                ((helpHolder.binding as com.downloader.internal.b<*>).c as Button)
                    .setOnClickListener(ActivityClickListener(1))
            }
            else -> {
                // The loader is launched without being awaited, so the title and description below
                // are set before any playback or download finishes.
                CoroutineScope(Dispatchers.Main).launch {
                    HelpVideoLoader(allDownloadManager, model, appContextual, helpHolder).load()
                }
                val binding = helpHolder.binding as com.google.firebase.crashlytics.internal.persistence.b
                (binding.f as TextView).text = model.videoModel!!.title
                (binding.c as TextView).text = model.videoModel!!.description
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewTypes.VIDEO.ordinal) {
            HelpVideoViewHolder.N(parent, ViewTypes.VIDEO)
        } else if (viewType == ViewTypes.CONTACTUS.ordinal) {
            HelpVideoViewHolder.N(parent, ViewTypes.CONTACTUS)
        } else {
            // Any view type other than VIDEO or CONTACTUS falls back to a video holder.
            HelpVideoViewHolder.N(parent, ViewTypes.VIDEO)
        }
    }
}
