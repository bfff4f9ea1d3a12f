// Stand-in for the ad aggregator's listener: events of a shown ad.
package listener;

import android.view.View;

public interface AdEventListener {
    void onAdShow();

    void onAdClick(View view);

    void onAdClose();

    void onAdSkip();

    void onRenderFail();

    void onAdComplete();

    void onADStatusChanged();
}
