// Stand-in for the ad aggregator's listener: stages of an app download started from an ad.
package listener;

public interface DownloadListener {
    void onIdle();

    void onDownloadStarted(String fileName, String appName);

    void onProgress(long current, long total);

    void onDownloadPaused();

    void onDownloadFailed();

    void onDownloadFinished();

    void onInstalled();
}
