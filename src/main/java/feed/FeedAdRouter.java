package feed;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.model.CAdData;
import com.meltezo.adsdkgroup.model.CAdDataGdtNative;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import callback.AdRequestCallback;

/**
 * GDT self-rendered feed ads (adType 1011): each request answers with one native ad for the app to
 * bind.
 */
public class FeedAdRouter {
    private static final FeedAdRouter INSTANCE = new FeedAdRouter();

    public static FeedAdRouter getInstance() {
        return INSTANCE;
    }

    public void routeAd(BaseAdRequestConfig config, AdRequestCallback<CAdData> callback) {
        if (callback != null) {
            callback.onAdLoad(new CAdDataGdtNative(new NativeUnifiedADData(), config));
        }
    }
}
