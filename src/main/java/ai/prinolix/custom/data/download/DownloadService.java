package ai.prinolix.custom.data.download;

/**
 * Declares no members, so implementations share only this type.
 */
public interface DownloadService {
}
