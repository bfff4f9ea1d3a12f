/*
 * Routes template feed-ad requests through one shared instance.
 */
package express;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.model.CAdData;
import com.meltezo.adsdkgroup.model.CAdDataGdtTemplate;

import callback.AdRequestCallback;

/**
 * GDT template (express) feed ads (adType 1021), loaded without an activity.
 */
public class ExpressAdRouter {
    private static final ExpressAdRouter INSTANCE = new ExpressAdRouter();

    public static ExpressAdRouter getInstance() {
        return INSTANCE;
    }

    public void routeAd(BaseAdRequestConfig config, AdRequestCallback<CAdData> callback) {
        // The new object gets the config and callback and is then dropped, so results reach the
        // caller only through that callback.
        new CAdDataGdtTemplate(null, config, callback);
    }
}
