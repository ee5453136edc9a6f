/*
 * Runs one DownloadTask for a worker on the IO dispatcher, suspending until it finishes.
 */
package ai.prinolix.custom.data.download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadLauncher(private val worker: DownloadWorker) {

    suspend fun run() {
        withContext(Dispatchers.IO) { DownloadTask(worker).run() }
    }
}
