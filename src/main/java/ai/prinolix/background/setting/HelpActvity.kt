package ai.prinolix.background.setting

import ai.prinolix.background.R
import ai.prinolix.background.activities.BaseActivity
import ai.prinolix.background.utilities.download.DownloadManager
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import vyro.networklibrary.models.AdapterModel
import vyro.networklibrary.models.Help
import vyro.networklibrary.models.HelpData
import vyro.networklibrary.models.ViewTypes
import java.net.URL

/**
 * Help screen: the help videos listed in the content server's help.json (each downloaded once and
 * then played from the HelpUsVideos folder), followed by a contact-us row.
 */
class HelpActvity : BaseActivity(7) {

    /** Set by the activity component when it injects this screen. */
    var uriHandler: Any? = null

    /**
     * The adapter reads this list directly, and it is only changed on the main thread, just before
     * notifyDataSetChanged.
     */
    private val helpItems = ArrayList<AdapterModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)

        findViewById<ImageView>(R.id.helpBackBtn)!!.setOnClickListener { finish() }
        val adapter = HelpUsAdapter(helpItems, DownloadManager(this, null))
        val recyclerView = findViewById<RecyclerView>(R.id.helpRecyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // lifecycleScope runs this on the main thread and cancels it when the activity is
        // destroyed. Only the fetch moves to IO.
        lifecycleScope.launch {
            val videos = loadHelpVideos()
            helpItems.clear()
            videos.forEach { helpItems.add(AdapterModel(ViewTypes.VIDEO, it)) }
            // The contact-us row is always last, even when no videos load.
            helpItems.add(AdapterModel(ViewTypes.CONTACTUS, null))
            adapter.notifyDataSetChanged()
        }
    }

    /** The help videos the content server lists; none when it cannot be reached. */
    private suspend fun loadHelpVideos(): List<Help> = withContext(Dispatchers.IO) {
        // Any failure, such as no network or unreadable JSON, gives an empty list, which leaves
        // only the contact-us row.
        runCatching {
            val url = org.chromium.support_lib_boundary.util.b.G(this@HelpActvity) + "help.json"
            // ignoreUnknownKeys lets help.json carry fields that HelpData does not declare.
            Json { ignoreUnknownKeys = true }.decodeFromString(HelpData.serializer(), URL(url).readText()).help
        }.getOrDefault(emptyList())
    }
}
