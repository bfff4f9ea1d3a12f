// Stand-in for the ad aggregator's listener: events of a shown splash ad.
package listener;

public interface SplashEventListener {
    void onAdShow();

    void onAdClicked();

    void onError(String error);

    void onAdTimeOver();

    void onAdSkip();
}
