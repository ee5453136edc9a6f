package ai.prinolix.custom.data.download;

/**
 * Hears how each download of a DownloadManager goes: started, then success or failure.
 */
public interface DownloadService {

    void onDownloadStarted(DownloadRequest request);

    void onSuccess(DownloadRequest request);

    void onFailure(DownloadRequest request, Exception exception);
}
