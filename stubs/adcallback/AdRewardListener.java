// Stand-in for the ad aggregator's listener: events of a shown rewarded video.
package adcallback;

import android.view.View;

public interface AdRewardListener {
    void onAdShow();

    void onAdClick(View view);

    void onAdClose();

    void onVideoComplete();

    void onSkippedVideo();

    void onReward();

    void onDownloadStart();

    void onDownloading(long current, long total);

    void onDownloadFinished();

    void onInstalled();
}
