/*
 * Loads a single template ad, keeps it, and renders it later through a TemplateUIController. load
 * hands a one-ad request to the shared AdLoader. Its callback either reports failure to the stored
 * load listener, or stores the first ad, forwards its DSP weights and signals onAdLoaded. show has
 * to come after a successful load, because it passes the stored adData to the controller, which
 * reports a render failure when that data is null.
 */
package ad.template;

import android.view.ViewGroup;

import ad.util.Logger;

import com.miui.zeus.mimo.sdk.TemplateAd;

import ad.error.AdError;

import ad.info.AdData;

import ad.callback.AdLoadCallback;

import ad.request.AdRequest;

import ad.loader.AdLoader;

import ad.constant.AdErrorCode;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;

public class TemplateAdImpl {
    /**
     * Created in the constructor and used by both show and destroy.
     */
    public TemplateUIController controller;
    /**
     * 拉取广告时的广告数据
     */
    public AdData adData;
    /**
     * Set by load and read by every load callback; while it is null, notifications are skipped,
     * and in sendDspWeight the resulting exception is caught and logged.
     */
    public TemplateAd.TemplateAdLoadListener loadListener;
    public TemplateAd.TemplateAdInteractionListener interactionListener;

    public TemplateAdImpl() {
        controller = new TemplateUIController();
    }

    /**
     * 销毁广告
     */
    public void destroy() {
        Logger.debug("TemplateAdImpl", "destroy");
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * 请求广告展示时调用此方法
     */
    public void show(ViewGroup container, TemplateAd.TemplateAdInteractionListener interactionListener) {
        Logger.debug("TemplateAdImpl", "show");
        this.interactionListener = interactionListener;
        controller.showAd(adData, container, interactionListener);
    }

    public final void notifyLoadFailed(AdError error) {
        Logger.info("TemplateAdImpl", "notifyLoadFailed error.code=" + error.getCode() + ",error.msg=" + error.getMessage());
        if (loadListener != null) {
            loadListener.onAdLoadFailed(error.getCode(), error.getMessage());
        }
    }

    public final void sendDspWeight(AdData baseAdInfo) {
        // Without DSP weights there is nothing to forward, so the method returns before touching
        // the listener.
        if (baseAdInfo.getDspWeight() == null) {
            Logger.debug("TemplateAdImpl", "callBackDataToMediation:  jsonArray is null");
            return;
        }

        try {
            // Hand the DSP weights to the mediation adapter through reflection
            if (loadListener.getClass().toString().contains("MiMoAdTemplateAdapter")) {
                Class cls = Class.forName("com.xiaomi.ad.mediation.mimo.MediationTemplateAdLoadListener");
                Method method = cls.getMethod("setDspWeight", JSONArray.class);
                method.setAccessible(true);
                method.invoke(loadListener, baseAdInfo.getDspWeight());
            }
        } catch (Exception e) {
            Logger.warn("TemplateAdImpl", "callBackDataToMediation:", e);
        }
    }

    /**
     * 拉取广告
     */
    public void load(String adPositionId, TemplateAd.TemplateAdLoadListener loadListener) {
        Logger.debug("TemplateAdImpl", "load");
        this.loadListener = loadListener;
        AdRequest request = new AdRequest();
        request.adCount = 1;
        request.positionId = adPositionId;
        request.loadCallback = new AdLoadCallback() {
            @Override
            public void onFailure(AdError error) {
                Logger.info("TemplateAdImpl", "loadAndShow onFailure errorCode=" + error.getCode());
                notifyLoadFailed(error);
            }

            @Override
            public void onSuccess(List<AdData> list) {
                // A null or empty list, or a null first entry, is reported as ERROR_2001 instead
                // of a success.
                if ((list == null) || (list.size() == 0)) {
                    notifyLoadFailed(new AdError(AdErrorCode.ERROR_2001));
                    return;
                }
                // Only the first ad is used, matching the request count of one.
                AdData baseAdInfo = list.get(0);
                if (baseAdInfo == null) {
                    notifyLoadFailed(new AdError(AdErrorCode.ERROR_2001));
                    return;
                }
                Logger.debug("TemplateAdImpl", "onLoad() onSuccess()");
                // The weights are sent before onAdLoaded, so the adapter already has them when the
                // loaded callback fires.
                sendDspWeight(baseAdInfo);
                handleAdRequestSuccess(baseAdInfo);
            }
        };
        AdLoader.getInstance().load(request);
    }

    public final void handleAdRequestSuccess(AdData ad) {
        Logger.debug("TemplateAdImpl", "handleAdRequestSuccess");
        adData = ad;
        if (loadListener != null) {
            loadListener.onAdLoaded();
        }
    }
}
