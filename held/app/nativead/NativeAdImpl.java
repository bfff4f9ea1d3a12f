/*
 * Loads one native ad and hands it to the caller's NativeAd.NativeAdLoadListener. load stores the
 * listener, asks AdLoader for one ad by tag id, and reposts the loader's success or failure
 * through ThreadHelper.post before onDataLoaded or onFailure runs. On success the first AdData
 * goes to mediation, into the shared NativeAdUiController, and, wrapped in NativeAdData, to the
 * listener. registerInteraction and release act on that same controller, so clicks and views
 * reported after binding carry the ad only once a load has succeeded.
 */
package app.nativead;

import android.view.View;

import util.Logger;
import util.ThreadHelper;

import com.miui.zeus.mimo.sdk.NativeAd;

import error.AdError;
import callback.AdLoadCallback;
import request.AdRequest;
import model.AdData;
import loader.AdLoader;
import constant.AdErrorCode;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;

public class NativeAdImpl {
    /**
     * Created with this object; keeps the AdData of the last successful load for view binding and
     * event reports.
     */
    public NativeAdUiController controller = new NativeAdUiController();
    /**
     * Set by load; while null, load results are dropped without notice.
     */
    public NativeAd.NativeAdLoadListener loadListener;

    public final void onDataLoaded(List<AdData> list) {
        AdError adError;
        AdData adData;
        // Only the first element is used; a null or empty list, or a null first element, becomes
        // error 2001.
        if (list != null && list.size() != 0 && (adData = list.get(0)) != null) {
            sendDataToMediation(adData);
            this.controller.setAdData(adData);
            NativeAdData nativeAdData = new NativeAdData();
            nativeAdData.setAdData(adData);
            NativeAd.NativeAdLoadListener nativeAdLoadListener = this.loadListener;
            if (nativeAdLoadListener != null) {
                nativeAdLoadListener.onAdLoadSuccess(nativeAdData);
                return;
            }
            return;
        }
        adError = new AdError(AdErrorCode.ERROR_2001);
        onFailure(adError);
    }

    public final void onFailure(AdError adError) {
        NativeAd.NativeAdLoadListener nativeAdLoadListener = this.loadListener;
        if (nativeAdLoadListener != null) {
            nativeAdLoadListener.onAdLoadFailed(adError.getErrorCode(), adError.getErrorMessage());
        }
    }

    public final void sendDataToMediation(AdData adData) {
        // Ads without DSP weight data skip the mediation hand-off but still load.
        if (adData.getDspWeight() == null) {
            Logger.warn("NativeAdImpl", "callBackDataToMediation:  jsonArray is null");
            return;
        }
        try {
            // Reflection is attempted only when the listener's class description contains the
            // adapter name; otherwise nothing is sent.
            if (this.loadListener.getClass().toString().contains("MiMoAdFeedAdapter")) {
                // The method is found on MediationFeedAdLoadListener and invoked on the listener;
                // any lookup or invoke failure is caught below and the load carries on.
                Method method = Class.forName("com.xiaomi.ad.mediation.mimo.MediationFeedAdLoadListener").getMethod("setDspWeight", JSONArray.class);
                method.setAccessible(true);
                method.invoke(this.loadListener, adData.getDspWeight());
            }
        } catch (Exception e) {
            Logger.error("NativeAdImpl", "callBackDataToMediation:", e);
        }
    }

    public void load(String tagId, NativeAd.NativeAdLoadListener nativeAdLoadListener) {
        this.loadListener = nativeAdLoadListener;
        AdRequest adRequest = new AdRequest();
        // Exactly one ad is requested, matching onDataLoaded's use of the first element.
        adRequest.adCount = 1;
        adRequest.tagId = tagId;
        adRequest.loadCallback = new AdLoadCallback() {
            @Override
            public void onFailure(final AdError adError) {
                // Results are reposted through ThreadHelper rather than handled on the loader's
                // callback thread.
                ThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        NativeAdImpl.this.onFailure(adError);
                    }
                });
            }

            @Override
            public void onSuccess(final List<AdData> list) {
                ThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        NativeAdImpl.this.onDataLoaded(list);
                    }
                });
            }
        };
        AdLoader.getInstance().load(adRequest);
    }

    public void registerInteraction(View view, NativeAd.NativeAdInteractionListener nativeAdInteractionListener) {
        // Click and exposure wiring live in the controller, which already holds the loaded AdData.
        this.controller.bind(view, nativeAdInteractionListener);
    }

    public void release() {
        NativeAdUiController nativeAdUiController = this.controller;
        if (nativeAdUiController != null) {
            nativeAdUiController.release();
        }
    }
}
