// Stand-in for the ad aggregator: what triggers a cache refill.
package com.meltezo.adsdkgroup.model.cache;

public enum CacheEventType {
    resume,
    exposure
}
