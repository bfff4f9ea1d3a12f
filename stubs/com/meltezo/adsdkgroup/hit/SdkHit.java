// Stand-in for the ad aggregator's request hits, sent as HitProperty hits.
package com.meltezo.adsdkgroup.hit;

public class SdkHit {
    public static void hitReq(String action, String posId, int adid, String adPage, int adType) {
        HitProperty.hit("AdData").put("ad_action", action).put("pos_id", posId).put("ad_id", adid)
                .put("ad_page", adPage).put("ad_type", adType).send();
    }

    public static void hit(String action, String posId, int adid, String adPage, int adPosition, boolean cache,
                           boolean defaultAd, boolean goldPosition, int adType) {
        HitProperty.hit("AdData").put("ad_action", action).put("pos_id", posId).put("ad_id", adid)
                .put("ad_page", adPage).put("ad_position", adPosition).put("cache", cache)
                .put("default_ad", defaultAd).put("gold_position", goldPosition).put("ad_type", adType).send();
    }
}
