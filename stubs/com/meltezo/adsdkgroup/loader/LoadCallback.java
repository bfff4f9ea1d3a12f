// Stand-in for the ad aggregator: what a load answers. The app's AdRequestCallback<T> is this
// callback; it is named here only so the stand-ins compile without the app's sources.
package com.meltezo.adsdkgroup.loader;

public interface LoadCallback<T> {
    void onAdLoad(T ad);

    void onAdFail(String error);
}
