/*
 * Immutable bundle describing one download: the DownloadManager client, the source url, a path and
 * file name, and a callback that takes two Long values and returns Unit.
 */
package ai.prinolix.background.utilities.download;

import kotlin.jvm.functions.Function2;

public final class DownloadTask {
    public final String fileName;

    public final String path;

    public final Function2<? super Long, ? super Long, kotlin.Unit> onProgress;
    public final String url;
    public final DownloadManager client;

    public DownloadTask(
            DownloadManager client,
            String url,
            String path,
            String fileName,
            Function2<? super Long, ? super Long, kotlin.Unit> onProgress
    ) {
        this.client = client;
        this.url = url;
        this.path = path;
        this.fileName = fileName;
        this.onProgress = onProgress;
    }
}
