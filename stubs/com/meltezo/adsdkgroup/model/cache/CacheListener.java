// Stand-in for the ad aggregator: what a cache lookup answers. The app's AdLoadListener<T> is this
// listener; it is named here only so the stand-ins compile without the app's sources.
package com.meltezo.adsdkgroup.model.cache;

public interface CacheListener<T> {
    void noCache();

    void loaded(T ad);

    void loadMore(int count);

    void noConfig();
}
