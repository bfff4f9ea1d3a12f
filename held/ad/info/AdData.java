/*
 * Holds one ad from an ad request response as a Serializable bean whose fields are filled by key
 * through SerializedName, with nested beans for assets, delivery control, SDK detail, video
 * template, parameters and per-dsp weights. Many members are plain getters and setters; the rest
 * derive display and behaviour values from the raw fields, falling back to fixed defaults when
 * parameters are missing, empty or unparseable. On a click, the autoStr or nonAutoStr query-style
 * string is first parsed into a map and then appended in place to the landing page URL and the
 * float card data, so those two fields change after setClickEventType runs. Tracking URL lists are
 * exposed per event, and cloneByJson makes a copy by a Gson round trip.
 */
package ad.info;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import core.AppContext;
import core.Logger;

import web.UrlUtils;

import apps.AppInstallChecker;

import annotations.SerializedName;

import event.ClickEventType;

import json.GsonHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告请求响应返回的广告数据
 */
public class AdData implements Serializable {
    /**
     * Log tag for the warnings and errors written by cloneByJson and getDspWeight.
     */
    private static final String TAG = "BaseAdInfo";

    /**
     * 落地页
     */
    public static final int TARGET_TYPE_APP_LANDINGPAGE = 1;

    /**
     * 应用推广（下载）
     */
    public static final int TARGET_TYPE_APP_DOWNLOAD = 2;

    /**图片素材*/
    private static final int MATERIAL_TYPE_IMAGE = 1;
    /**GIF素材*/
    private static final int MATERIAL_TYPE_GIF = 2;
    /**视频素材*/
    private static final int MATERIAL_TYPE_VIDEO = 3;

    /**
     * Each monitor URL list below is handed out by its getter as the same list object, with no
     * copy and no null-to-empty conversion, so callers must handle null.
     */
    @SerializedName("viewMonitorUrls")
    private List<String> viewMonitorUrls; // 曝光上报
    @SerializedName("clickMonitorUrls")
    private List<String> clickMonitorUrls; // 点击上报
    @SerializedName("playMonitorUrls")
    private List<String> playMonitorUrls; // 开始播放视频上报
    @SerializedName("finishMonitorUrls")
    private List<String> finishMonitorUrls; // 播放完成上报
    @SerializedName("skipMonitorUrls")
    private List<String> skipMonitorUrls; // 跳过上报
    @SerializedName("stopMonitorUrls")
    private List<String> stopMonitorUrls; // 中断播放上报

    @SerializedName("startDownloadMonitorUrls")
    private List<String> startDownloadMonitorUrls; // 开始下载上报
    @SerializedName("finishDownloadMonitorUrls")
    private List<String> finishDownloadMonitorUrls; // 完成下载上报
    @SerializedName("startInstallMonitorUrls")
    private List<String> startInstallMonitorUrls; // 开始安装上报
    @SerializedName("finishInstallMonitorUrls")
    private List<String> finishInstallMonitorUrls; // 完成安装上报
    @SerializedName("customMonitorUrls")
    private List<String> customMonitorUrls; // 自定义上报

    /**
     * 广告id
     */
    @SerializedName("id")
    private long mId = 0;

    /**
     * 广告样式
     */
    @SerializedName("adStyle")
    private int mAdStyle;

    /**
     * Not annotated with a response key; within this class it is set only by setCirculationMaxTime
     * and read only by getCirculationMaxTime.
     */
    private int mCirculationMaxTime;

    /**
     * Not annotated with a response key; within this class it is set only by setRefreshInterval
     * and read only by getRefreshInterval.
     */
    private long mRefreshInterval;

    /**
     * 广告资源
     */
    @SerializedName("assets")
    private List<Asset> assets;

    /**
     * 安全签名
     */
    @SerializedName("appSignature")
    private String mAppSignature;

    @SerializedName("appClientId")
    private String mAppClientId;

    /**
     * 应用渠道号
     */
    @SerializedName("appChannel")
    private String mAppChannel;

    /**
     * 透传广告数据
     */
    @SerializedName("ex")
    private String passback;

    /**
     * 按钮名称
     */
    @SerializedName("buttonName")
    private String mButtonName;

    /**
     * 广告摘要
     */
    @SerializedName("summary")
    private String mSummary;

    /**
     * 落地页地址
     */
    @SerializedName("landingPageUrl")
    private String mLandingPageUrl;

    @SerializedName("upId")
    private String mUpId;

    /**
     * 投放时段等
     */
    @SerializedName("adControl")
    private AdControl mAdControl;

    /**
     * 广告参数
     */
    @SerializedName("parameters")
    private Parameters mParameters;

    @SerializedName("nonce")
    private String mNonce;

    /**
     * Query-style text such as a=1&b=2; getNonAutoStr2Map strips spaces, splits it into key/value
     * pairs and setClickEventType uses the result.
     */
    @SerializedName("nonAutoStr")
    private String mNonAutoStr; // 非自动下载点击时追加的参数

    /**
     * Parsed by getAutoStr2Map with the same pair rules as nonAutoStr and applied by
     * setClickEventType for CLICK_AUTO_DOWNLOAD.
     */
    @SerializedName("autoStr")
    private String mAutoStr; // 自动下载点击时追加的参数

    /**
     * Rewritten in place by setClickEventType when UrlUtils accepts the click parameters, so after
     * a click it can differ from the value in the response.
     */
    @SerializedName("floatCardData")
    private String mFloatCardData;

    /**
     * Cache built lazily from mAdControl by getDspWeight; it is transient, so Java serialization
     * leaves it out and the next getDspWeight call rebuilds it.
     */
    private transient JSONArray mDspWeight;

    /**
     * 视频地址
     */
    @SerializedName("videoUrl")
    private String mVideoUrl;

    /**
     * 本地缓存后的视频地址
     */
    private String mVideoLocalPath;

    @SerializedName("adMark")
    private String mAdMark;

    @SerializedName("sdkAdDetail")
    private SdkAdDetail mSdkAdDetail;


    /**
     * Local path set by the caller after the icon is cached; it has no response key, unlike
     * mIconUrl below.
     */
    private String mIconLocalPath;
    @SerializedName("iconUrl")
    private String mIconUrl;
    @SerializedName("packageName")
    private String mPackageName;
    @SerializedName("deeplink")
    private String mDeeplink;
    @SerializedName("actionUrl")
    private String mActionUrl;
    /**
     * Compared with TARGET_TYPE_APP_DOWNLOAD by isAppDownloadAd, which switches the banner and
     * button text to install-state labels.
     */
    @SerializedName("targetType")
    private int mTargetType;
    @SerializedName("appRef")
    private String mAppRef;
    @SerializedName("cpdPrice")
    private int mCpdPrice;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("totalDownloadNum")
    private String mTotalDownloadNum;
    @SerializedName("brand")
    private String mBrand;

    /**
     * getNonAutoDownloadArea returns it raw; isNonAutoDownloadArea strips spaces and looks for one
     * exact entry.
     */
    @SerializedName("nonAutoDownloadArea")
    private String mNonAutoDownloadArea; // 非自动下载点击区域，逗号分割

    /**
     * isVideoAd compares this top-level value with 3, independently of the per-asset types that
     * hasVideoResource checks, so the two can disagree.
     */
    @SerializedName("materialType")
    private int mMaterialType; // 素材类型

    /**
     * Stored and returned unchanged by its setter and getter; this class neither fills it from the
     * response nor interprets its unit.
     */
    private long mDownloadStartTime;
    /**
     * 开始下载时所在Activity的类名
     */
    private String mDownloadStartActivityClassName;


    @SerializedName("jumpTargetType")
    private String mJumpTargetType;// 跳转目标对象

    /**
     * 图片素材地址,本地缓存后的图片地址
     */
    private String mImgLocalPath;

    /**
     * isClickArea strips spaces from it and checks for an exact, case-sensitive entry.
     */
    @SerializedName("clickArea")
    private String mClickArea; // 可点击区域，逗号分割

    @SerializedName("rewardType")
    private String mRewardType;

    /*广告素材*/
    public static class Asset implements Serializable {

        /**
         * 资源URL
         */
        @SerializedName("url")
        public String mUrl;

        /**
         * 素材类型
         */
        @SerializedName("materialType")
        public int mMaterialType;

        /**
         * 文件摘要
         */
        @SerializedName("digest")
        public String mDigest;

    }

    /**
     * 投放控制信息
     */
    public static class AdControl implements Serializable {

        /**
         * 投放时段开始时间,单位ms
         */
        @SerializedName("startTimeInMills")
        public long mStartTimeInMills;

        /**
         * 投放时段结束时间,单位ms
         */
        @SerializedName("endTimeInMills")
        public long mEndTimeInMills;

        /**
         * 广告投放时长
         */
        @SerializedName("duration")
        public long mDuration;

        /**
         * 对应dsp的权重比例
         */
        @SerializedName("dspWeight")
        public List<DspWeight> mDspWeights;
    }

    /**
     * Read by isAA, rewardAutoSkip, getVideoTemplate, getH5Template and getValidationInfo, which
     * all return false or null when this object is absent.
     */
    public static class SdkAdDetail implements Serializable {

        @SerializedName("validationInfo")
        public String validationInfo;

        /**
         * Only the value 1 makes isAA() return true; 0 and every other number count as false.
         */
        @SerializedName("isAA")
        public int isAA;

        @SerializedName("h5Template")
        public String h5Template;

        /**
         * 视频模板样式
         */
        @SerializedName("videoTemplate")
        public VideoTemplate videoTemplate;

        /**
         * Returned by rewardAutoSkip, which yields false when the whole detail object is missing.
         */
        @SerializedName("rewardVideoH5AutoSkip")
        public boolean rewardVideoH5AutoSkip;
    }

    /**
     * Fields are boxed types, so one that was never set is null rather than 0, and readers must
     * null-check before unboxing.
     */
    public static class VideoTemplate implements Serializable {
        @SerializedName("titleFontsize") public Double titleFontsize;
        @SerializedName("titleFontcolor") public String titleFontcolor;
        @SerializedName("titleMarginTop") public Double titleMarginTop;
        @SerializedName("titleMarginBottom") public Double titleMarginBottom;
        @SerializedName("titleMarginLeft") public Double titleMarginLeft;
        @SerializedName("titleMarginRight") public Double titleMarginRight;

        @SerializedName("imgMarginTop") public Double imgMarginTop;
        @SerializedName("imgMarginBottom") public Double imgMarginBottom;
        @SerializedName("imgMarginLeft") public Double imgMarginLeft;
        @SerializedName("imgMarginRight") public Double imgMarginRight;

        @SerializedName("bgColor") public String bgColor;
        @SerializedName("hasButton") public Integer hasButton;
        @SerializedName("hasCloseButton") public Integer hasCloseButton;

        @SerializedName("btnTextcolor") public String btnTextcolor;
        @SerializedName("btnColor") public String btnColor;
        @SerializedName("btnMarginTop") public Double btnMarginTop;
        @SerializedName("btnMarginBottom") public Double btnMarginBottom;
        @SerializedName("btnMarginLeft") public Double btnMarginLeft;
        @SerializedName("btnMarginRight") public Double btnMarginRight;
    }

    /**
     * Numeric settings such as skipButtonTime and closeButtonTime are kept as strings and parsed
     * by AdData's getters, which fall back to defaults when a value is missing or does not parse.
     */
    public static class Parameters implements Serializable {
        @SerializedName("isGDT")
        public String mIsGDT;

        /**
         * 未安装时的按钮文案
         */
        @SerializedName("uninstall")
        public String uninstall = "立即下载";

        /**
         * 已安装时的按钮文案
         */
        @SerializedName("install")
        public String install = "立刻查看";

        /**
         * 详情文案
         */
        @SerializedName("detail")
        public String detail = "查看详情";

        /**
         * 激励视频跳过时间
         */
        @SerializedName("skipButtonTime")
        public String skipButtonTime;

        /**
         * 激励视频跳过模式
         */
        @SerializedName("skipButtonMode")
        public String skipButtonMode;

        /**
         * 插屏倒计时关闭时间
         */
        @SerializedName("closeButtonTime")
        public String closeButtonTime;

        /**
         * dsp 名称
         */
        @SerializedName("dspname")
        public String mDspname;

        /**
         * 横屏模板使用横屏，其他使用竖屏。横屏:horizontal，不传时竖屏
         */
        @SerializedName("orientation")
        public String mOrientation;

        /**
         * 模板样式
         */
        @SerializedName("templateType")
        public String mTemplateType;

        /**
         * 插屏弹出样式
         */
        @SerializedName("popStyle")
        public String popStyle;

        /**
         * 弹出场景
         */
        @SerializedName("popScene")
        public String popScene;

        /**
         * 弹出限制时间
         */
        @SerializedName("popExposedTime")
        public String popExposedTime;

        /**
         * 弹出时间间隔
         */
        @SerializedName("popExposedIntervalTime")
        public String popExposedIntervalTime;

        /**
         * 应用安装信息缓存时间
         */
        @SerializedName("installCacheTime")
        public String installCacheTime;
    }

    /**
     * 对应dsp的权重比例
     */
    public static class DspWeight implements Serializable {
        /**
         * Copied one to one into a JSONObject by getDspWeight under the keys dsp, weight and
         * placementId.
         */
        @SerializedName("dsp")
        public String dsp;
        @SerializedName("weight")
        public int weight;
        @SerializedName("placementId")
        public String placementId;
    }

    /**
     * Copies the ad by writing it to JSON with the shared Gson instance and reading it back, so
     * the copy holds whatever that JSON form carries. Any exception is logged and null is
     * returned, so callers must check the result.
     */
    public AdData cloneByJson() {
        AdData clone = null;
        try {
            String strJson = GsonHolder.getGson().toJson(this);
            clone = GsonHolder.getGson().fromJson(strJson, AdData.class);
        } catch (Exception e) {
            Logger.warn(TAG, e.getMessage());
        }
        return clone;
    }

    /**
     * Appends the click's extra query parameters to the landing page URL and to the float card
     * data. CLICK_AUTO_DOWNLOAD uses the map from autoStr, CLICK_NO_AUTO_DOWNLOAD the one from
     * nonAutoStr, and any other type changes nothing. Each field is replaced only when
     * UrlUtils.canApplyParameters accepts it with the map's key names, and a second call works on
     * the already changed strings.
     */
    public void setClickEventType(ClickEventType type) {
        // A null type leaves both fields unchanged.
        if (type == null) {
            return;
        }

        if (type == ClickEventType.CLICK_AUTO_DOWNLOAD) {
            Map<String, String> paramMap = getAutoStr2Map();
            // No usable autoStr, so neither field is touched; the later branch cannot match this
            // type anyway.
            if (paramMap == null) {
                return;
            }
            String v = getLandingPageUrl();
            if (UrlUtils.canApplyParameters(v, getQueryParameterNames(paramMap))) {
                v = UrlUtils.applyParameters(v, paramMap);
                setLandingPageUrl(v);
            }

            // Float card data gets the same check on its own, so one field can change while the
            // other stays as it was.
            v = getFloatCardData();
            if (UrlUtils.canApplyParameters(v, getQueryParameterNames(paramMap))) {
                v = UrlUtils.applyParameters(v, paramMap);
                setFloatCardData(v);
            }
        }

        if (type == ClickEventType.CLICK_NO_AUTO_DOWNLOAD) {
            // Same steps as the auto branch, with the map parsed from nonAutoStr.
            Map<String, String> paramMap = getNonAutoStr2Map();
            if (paramMap == null) {
                return;
            }
            String v = getLandingPageUrl();
            if (UrlUtils.canApplyParameters(v, getQueryParameterNames(paramMap))) {
                v = UrlUtils.applyParameters(v, paramMap);
                setLandingPageUrl(v);
            }

            v = getFloatCardData();
            if (UrlUtils.canApplyParameters(v, getQueryParameterNames(paramMap))) {
                v = UrlUtils.applyParameters(v, paramMap);
                setFloatCardData(v);
            }
        }

    }

    public String getBrand() {
        return mBrand;
    }

    /**
     * Vertical unless parameters exist and orientation equals "horizontal" exactly; a missing
     * orientation, another spelling or another letter case all count as vertical.
     */
    public boolean isVerticalAd() {
        return mParameters == null || !TextUtils.equals(mParameters.mOrientation, HORIZONTAL);
    }

    public int getCpdPrice() {
        return mCpdPrice;
    }

    public String getLandingPageUrl() {
        return mLandingPageUrl;
    }

    public String getDownloadStartActivityClassName() {
        return mDownloadStartActivityClassName;
    }

    /**
     * Stores only the activity's class name, not the activity itself; a null activity clears the
     * stored name.
     */
    public void setLaunchActivity(Activity activity) {
        this.setDownloadStartActivityClassName(activity != null ? activity.getClass().getName() : null);
    }

    public long getRefreshInterval() {
        return mRefreshInterval;
    }

    /**
     * Returns closeButtonTime as an int, or 2 when the parameters or the value are missing, the
     * string does not parse, or the number is negative. For example "5" gives 5, "0" gives 0, and
     * both "-3" and "abc" give 2.
     */
    public int getInterstitialAdCloseButtonDelay() {
        // 默认2
        int delay = 2;
        if (mParameters != null && mParameters.closeButtonTime != null) {
            int resDelay = 2;
            try {
                resDelay = Integer.parseInt(mParameters.closeButtonTime);
            } catch (Exception e) {
            }
            if (resDelay >= 0) {
                delay = resDelay;
            }
        }
        return delay;
    }

    /**
     * 获取跳过模式
     */
    public static int getSkipMode(AdData adData, int skipTime) {
        // A missing ad gives mode 1.
        if (adData == null) {
            return 1;
        } else {
            // The skip time is the parsed skipButtonTime, or skipTime when it is absent or
            // unparseable. Zero, positive values and -1 use the ad's own skip mode; any other
            // negative value, such as -2, falls back to mode 1.
            int adDataSkipTime = adData.getSkipButtonTime(skipTime);
            if (adDataSkipTime >= 0 || adDataSkipTime == -1) {
                return adData.getSkipButtonMode();
            } else {
                return 1;
            }
        }
    }

    /**
     * 获取广告模板类型
     */
    public String getTemplateType() {
        if (mParameters != null) {
            return mParameters.mTemplateType;
        }
        return null;
    }

    /**
     * 图片素材地址列表
     */
    public List<String> getImageList() {
        // Always returns a list, empty when there are no assets; only image-type assets are
        // collected, in asset order, so GIF and video assets are left out.
        List<String> images = new ArrayList<String>();
        if (this.assets != null && this.assets.size() > 0) {
            for (Asset asset : this.assets) {
                if (asset.mMaterialType == MATERIAL_TYPE_IMAGE) {
                    images.add(asset.mUrl);
                }
            }
        }
        return images;
    }

    /**
     * 展示目标
     */
    public int getTargetType() {
        return mTargetType;
    }

    public String getAdMark() {
        return mAdMark;
    }

    public String getInstallText() {
        // Falls back to the fixed label when parameters are missing or the install text is null or
        // empty, so an empty string from the response never reaches the button.
        return TextUtils.isEmpty(mParameters != null ? mParameters.install : null) ? "立刻查看" : mParameters.install;
    }

    public String getUninstallText() {
        // Same fallback rule as getInstallText, for the label shown when the app is not installed.
        return TextUtils.isEmpty(mParameters != null ? mParameters.uninstall : null) ? "立即下载" : mParameters.uninstall;
    }

    public String getDetailText() {
        // Same fallback rule as getInstallText, for the detail label of non-download ads.
        return TextUtils.isEmpty(mParameters != null ? mParameters.detail : null) ? "查看详情" : mParameters.detail;
    }

    public Parameters getParameters() {
        return mParameters;
    }

    /**
     * Turns mAdControl's weight list into a JSONArray of dsp, weight and placementId objects on
     * the first call and caches it in mDspWeight; later calls return that cache even if
     * setAdControl has replaced the control since.
     */
    public JSONArray getDspWeight() {
        if (mDspWeight != null) {
            return mDspWeight;
        }
        // With no control or an empty weight list, null is returned and nothing is cached, so the
        // check runs again on every call.
        if (this.mAdControl != null) {
            List<DspWeight> dspWeightList = mAdControl.mDspWeights;
            if (dspWeightList != null && dspWeightList.size() > 0) {
                JSONObject dspWeightJO;
                mDspWeight = new JSONArray();
                for (int i = 0; i < mAdControl.mDspWeights.size(); i++) {
                    DspWeight dspWeight = mAdControl.mDspWeights.get(i);
                    dspWeightJO = new JSONObject();
                    // A JSONException on one entry is logged and that index is not filled; the
                    // loop goes on with the next entry.
                    try {
                        dspWeightJO.put("dsp", dspWeight.dsp);
                        dspWeightJO.put("weight", dspWeight.weight);
                        dspWeightJO.put("placementId", dspWeight.placementId);
                        mDspWeight.put(i, dspWeightJO);
                    } catch (JSONException e) {
                        Logger.error(TAG, "getDspWeight:", e);
                    }
                }
                return mDspWeight;
            }
        }
        return null;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getActionUrl() {
        return mActionUrl;
    }

    public String getDeeplink() {
        return mDeeplink;
    }

    public int getAdStyle() {
        return mAdStyle;
    }

    public List<Asset> getAssets() {
        return assets;
    }

    public boolean isAppDownloadAd() {
        return mTargetType == TARGET_TYPE_APP_DOWNLOAD;
    }

    /**
     * 返回广告文本
     * 下载类广告：没装，显示下载文案；装了，显示查看文案。其他广告显示详情文案
     */
    public String getBannerText() {
        // Download ads check the install state of the package on every call and pick the install
        // or uninstall label; other ads get the detail label. For example, a download ad whose
        // package is installed shows the install text.
        return (isAppDownloadAd()) ? (AppInstallChecker.isInstalled(AppContext.getContext(),
                this.getPackageName()) ? getInstallText() : getUninstallText()) : getDetailText();
    }

    /**
     * Same install check as getBannerText for download ads, but other ads get the raw buttonName,
     * which can be null, instead of the detail label.
     */
    public String getButtonName() {
        return isAppDownloadAd() ? (AppInstallChecker.isInstalled(AppContext.getContext(),
                this.getPackageName()) ? getInstallText() : getUninstallText()) : mButtonName;
    }

    public String getSummary() {
        return mSummary;
    }

    public String getAppChannel() {
        return mAppChannel;
    }

    public String getAppClientId() {
        return mAppClientId;
    }

    public String getAppRef() {
        return mAppRef;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getAppSignature() {
        return mAppSignature;
    }

    public String getUpId() {
        return mUpId;
    }

    public String getNonAutoDownloadArea() {
        return mNonAutoDownloadArea;
    }

    public String getTotalDownloadNum() {
        return mTotalDownloadNum;
    }

    public String getAutoStr() {
        return mAutoStr;
    }

    public String getNonAutoStr() {
        return mNonAutoStr;
    }

    public String getFloatCardData() {
        return mFloatCardData;
    }

    public String getJumpTargetType() {
        return mJumpTargetType;
    }

    /**
     * Parses autoStr: all spaces are removed, the string is split on &, and a piece is kept only
     * when splitting it on = gives exactly two parts. For example "a = 1&b=2&c&d=e=f" becomes
     * {a=1, b=2}. "k=" is dropped too, because split discards the trailing empty part, while "=v"
     * is kept under an empty key. A repeated key keeps its last value; a null, empty or all-space
     * string returns null.
     */
    public Map<String, String> getAutoStr2Map() {
        if (TextUtils.isEmpty(mAutoStr)) {
            return null;
        }

        Map<String, String> autoExtParams = null;
        // Spaces inside values are removed as well, not only those around the separators; tabs and
        // other whitespace stay.
        String autoStr = mAutoStr.replaceAll(" ", "");
        if (TextUtils.isEmpty(autoStr)) {
            return null;
        }

        String[] autoParamMaps = autoStr.split("&");
        // A string made only of & splits to an empty array and the method returns null; otherwise
        // the map is created and may stay empty when no piece is a valid pair.
        if (autoParamMaps != null && autoParamMaps.length > 0) {
            autoExtParams = new HashMap<>();
            for (String autoParamMap : autoParamMaps) {
                if (!TextUtils.isEmpty(autoParamMap)) {
                    String[] kvs = autoParamMap.split("=");
                    if (kvs != null && kvs.length == 2) {
                        try {
                            autoExtParams.put(kvs[0], kvs[1]);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }

        return autoExtParams;
    }

    /**
     * Same parsing rules as getAutoStr2Map, applied to nonAutoStr.
     */
    public Map<String, String> getNonAutoStr2Map() {
        if (TextUtils.isEmpty(mNonAutoStr)) {
            return null;
        }

        Map<String, String> nonAutoExtParams = null;
        String nonAutoStr = mNonAutoStr.replaceAll(" ", "");
        if (TextUtils.isEmpty(nonAutoStr)) {
            return null;
        }

        String[] nonAutoParamMaps = nonAutoStr.split("&");
        if (nonAutoParamMaps != null && nonAutoParamMaps.length > 0) {
            nonAutoExtParams = new HashMap<>();
            for (String nonAutoParamMap : nonAutoParamMaps) {
                if (!TextUtils.isEmpty(nonAutoParamMap)) {
                    String[] kvs = nonAutoParamMap.split("=");
                    if (kvs != null && kvs.length == 2) {
                        try {
                            nonAutoExtParams.put(kvs[0], kvs[1]);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }

        return nonAutoExtParams;
    }

    /**
     * Returns the map's non-empty keys in the map's iteration order, which for the HashMaps built
     * above need not match their order in the source string. A null or empty map gives null, and a
     * map whose keys are all empty gives an empty list.
     */
    public List<String> getQueryParameterNames(Map<String, String> paramMap) {
        if (paramMap == null || paramMap.isEmpty()) {
            return null;
        }

        List<String> ps = new ArrayList<>();
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            String name = entry.getKey();
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            ps.add(name);
        }
        return ps;
    }

    /**
     * Missing parameters, a missing value or a non-number return defValue. Negative results are
     * returned as parsed, because getSkipMode and isShowSkipButton treat -1 apart from other
     * negatives.
     */
    public int getSkipButtonTime(int defValue) {
        if (mParameters != null && mParameters.skipButtonTime != null) {
            try {
                return Integer.parseInt(mParameters.skipButtonTime);
            } catch (Exception e) {
            }
        }
        return defValue;
    }

    /**
     * Parsed skipButtonMode, or 1 when it is missing or not a number.
     */
    public int getSkipButtonMode() {
        if (mParameters != null && mParameters.skipButtonMode != null) {
            try {
                return Integer.parseInt(mParameters.skipButtonMode);
            } catch (Exception e) {
            }
        }
        return 1; // 默认1
    }

    /**
     * True only when parameters are present, popStyle is non-empty and isAA() is false.
     */
    public boolean isPopupActivate() {
        return mParameters != null && !TextUtils.isEmpty(mParameters.popStyle) && !isAA();
    }


    public long getDownloadStartTime() {
        return mDownloadStartTime;
    }

    /**
     * Compared case-sensitively with parameters.orientation by isVerticalAd.
     */
    public static final String HORIZONTAL = "horizontal";

    /**
     * Delegates with Integer.MAX_VALUE as the threshold, so the early duration check fires only
     * for a duration of at least 2,147,483,647,000.
     */
    public boolean isShowSkipButton(long duration, long currPosition, int defalultDelay, boolean defaultValue) {
        return isShowSkipButton(duration, currPosition, defalultDelay, Integer.MAX_VALUE, defaultValue);
    }

    /**
     * Skip times are in seconds and are multiplied by 1000 before being compared with duration and
     * currPosition. A duration at or above errorAutoSkipDelayS*1000, worked out in long, shows the
     * button at once. Otherwise a skip time of -1 hides it, 0 shows it, and any other negative
     * value returns defaultValue.
     */
    public boolean isShowSkipButton(long duration, long currPosition, int defalultDelay, int errorAutoSkipDelayS, boolean defaultValue) {
        if ((duration >= errorAutoSkipDelayS * 1000L)) {
            return true;
        }
        boolean result = false;
        int skipDelay = getSkipButtonTime(defalultDelay);
        if (skipDelay == -1) {
            result = false;
        } else if (skipDelay == 0) {
            result = true;
        } else if (skipDelay > 0) {
            // For a positive skip time the button stays hidden until currPosition reaches
            // skipDelay*1000, and then shows only if duration is at least that long. With "5",
            // currPosition 3000 hides it; currPosition 6000 with duration 30000 shows it; with
            // duration 4000 it stays hidden.
            long skipDelayS = skipDelay * 1000;
            if (skipDelayS > currPosition) {
                result = false;
            } else {
                result = (duration >= skipDelayS);
            }
        } else {
            result = defaultValue;
        }

        return result;
    }

    /**
     * URL of the first image-type asset, or null when there is none; getFirstAssetUrl instead
     * takes asset 0 whatever its type.
     */
    public String getAssetImageUrl() {
        if (this.assets != null && this.assets.size() > 0) {
            for (Asset asset : this.assets) {
                if (asset.mMaterialType == MATERIAL_TYPE_IMAGE) {
                    return asset.mUrl;
                }
            }
        }
        return null;
    }


    public List<String> getViewMonitorUrls() {
        return viewMonitorUrls;
    }

    public List<String> getClickMonitorUrls() {
        return clickMonitorUrls;
    }

    public List<String> getPlayMonitorUrls() {
        return playMonitorUrls;
    }

    public List<String> getFinishMonitorUrls() {
        return finishMonitorUrls;
    }

    public List<String> getSkipMonitorUrls() {
        return skipMonitorUrls;
    }

    public List<String> getStopMonitorUrls() {
        return stopMonitorUrls;
    }

    public List<String> getStartDownloadMonitorUrls() {
        return startDownloadMonitorUrls;
    }

    public List<String> getFinishDownloadMonitorUrls() {
        return finishDownloadMonitorUrls;
    }

    public List<String> getStartInstallMonitorUrls() {
        return startInstallMonitorUrls;
    }

    public List<String> getFinishInstallMonitorUrls() {
        return finishInstallMonitorUrls;
    }

    public List<String> getCustomMonitorUrls() {
        return customMonitorUrls;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getIconLocalPath() {
        return mIconLocalPath;
    }

    public String getFirstAssetUrl() {
        return (this.assets != null && this.assets.size() > 0) ? assets.get(0).mUrl : null;
    }

    /**
     * True when any asset has the video material type; this can differ from isVideoAd, which reads
     * the top-level materialType.
     */
    public boolean hasVideoResource() {
        if (this.assets != null && this.assets.size() > 0) {
            for (Asset asset : this.assets) {
                if (asset.mMaterialType == MATERIAL_TYPE_VIDEO) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public String getVideoLocalPath() {
        return mVideoLocalPath;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getNonce() {
        return mNonce;
    }

    public String getImgLocalPath() {
        return mImgLocalPath;
    }

    public int getCirculationMaxTime() {
        return mCirculationMaxTime;
    }

    public String getAdPassBack() {
        return passback;
    }

    public String getRewardType() {
        return mRewardType;
    }

    /**
     * Uses the literal 3, the same value as MATERIAL_TYPE_VIDEO.
     */
    public boolean isVideoAd() {
        return mMaterialType == 3;
    }

    public String getClickArea() {
        return mClickArea;
    }

    /**
     * Removes spaces from clickArea, splits on commas and looks for an exact, case-sensitive match
     * with the flag. For example "1, 2,3" matches "2" but not " 2", because the flag itself is not
     * stripped.
     */
    public boolean isClickArea(@NonNull String clickAreaFlag) {
        if (TextUtils.isEmpty(mClickArea)) {
            return false;
        }

        String clickArea = mClickArea.replaceAll(" ", "");
        if (TextUtils.isEmpty(clickArea)) {
            return false;
        }

        String[] flag = clickArea.split(",");
        // split drops trailing empty strings, so a value made only of commas gives an empty array
        // and returns false here.
        if (flag.length <= 0) {
            return false;
        }

        for (String f : flag) {
            if (TextUtils.equals(clickAreaFlag, f)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same matching rules as isClickArea, against nonAutoDownloadArea.
     */
    public boolean isNonAutoDownloadArea(@NonNull String areaFlag) {
        if (TextUtils.isEmpty(mNonAutoDownloadArea)) {
            return false;
        }

        String area = mNonAutoDownloadArea.replaceAll(" ", "");
        if (TextUtils.isEmpty(area)) {
            return false;
        }

        String[] flag = area.split(",");
        if (flag.length <= 0) {
            return false;
        }

        for (String f : flag) {
            if (TextUtils.equals(areaFlag, f)) {
                return true;
            }
        }
        return false;
    }

    public void setAdMark(String adUni) {
        mAdMark = adUni;
    }

    public AdControl getAdControl() {
        return mAdControl;
    }

    public boolean isAA() {
        if (mSdkAdDetail == null) {
            return false;
        } else return mSdkAdDetail.isAA == 1;
    }

    public boolean rewardAutoSkip() {
        if (mSdkAdDetail == null) {
            return false;
        } else {
            return mSdkAdDetail.rewardVideoH5AutoSkip;
        }
    }

    /**
     * Null when no SDK detail was supplied; each boxed field inside the template still needs its
     * own null check.
     */
    public VideoTemplate getVideoTemplate() {
        return mSdkAdDetail != null ? mSdkAdDetail.videoTemplate : null;
    }

    public String getH5Template() {
        return mSdkAdDetail != null ? mSdkAdDetail.h5Template : null;
    }

    /**
     * Null when the detail object or its validationInfo is absent; otherwise the raw value.
     */
    public String getValidationInfo() {
        return mSdkAdDetail != null && mSdkAdDetail.validationInfo != null ? mSdkAdDetail.validationInfo : null;
    }

    public void setActionUrl(String actionUrl) {
        mActionUrl = actionUrl;
    }

    /**
     * Does not clear the mDspWeight cache, so once the array has been built, getDspWeight keeps
     * returning the one made from the earlier control.
     */
    public void setAdControl(AdControl adControl) {
        mAdControl = adControl;
    }

    public void setAdStyle(int adStyle) {
        mAdStyle = adStyle;
    }

    public void setAppChannel(String appChannel) {
        mAppChannel = appChannel;
    }

    public void setAppClientId(String appClientId) {
        mAppClientId = appClientId;
    }

    public void setAppRef(String appRef) {
        mAppRef = appRef;
    }

    public void setAppSignature(String appSignature) {
        mAppSignature = appSignature;
    }

    public void setAssets(List<Asset> assets) {
        this.assets = assets;
    }

    public void setBrand(String brand) {
        mBrand = brand;
    }

    public void setButtonName(String buttonName) {
        mButtonName = buttonName;
    }

    public void setCirculationMaxTime(int circulationMaxTime) {
        mCirculationMaxTime = circulationMaxTime;
    }

    public void setClickMonitorUrls(List<String> clickMonitorUrls) {
        this.clickMonitorUrls = clickMonitorUrls;
    }

    public void setCpdPrice(int cpdPrice) {
        mCpdPrice = cpdPrice;
    }

    public void setCustomMonitorUrls(List<String> customMonitorUrls) {
        this.customMonitorUrls = customMonitorUrls;
    }

    public void setDeeplink(String deeplink) {
        mDeeplink = deeplink;
    }

    public void setDownloadStartActivityClassName(String downloadStartActivityClassName) {
        mDownloadStartActivityClassName = downloadStartActivityClassName;
    }

    public void setDownloadStartTime(long downloadStartTime) {
        mDownloadStartTime = downloadStartTime;
    }

    public void setFinishDownloadMonitorUrls(List<String> finishDownloadMonitorUrls) {
        this.finishDownloadMonitorUrls = finishDownloadMonitorUrls;
    }

    public void setFinishInstallMonitorUrls(List<String> finishInstallMonitorUrls) {
        this.finishInstallMonitorUrls = finishInstallMonitorUrls;
    }

    public void setFloatCardData(String floatCardData) {
        mFloatCardData = floatCardData;
    }

    public void setIconLocalPath(String iconLocalPath) {
        mIconLocalPath = iconLocalPath;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public void setImgLocalPath(String imgLocalPath) {
        mImgLocalPath = imgLocalPath;
    }

    public void setJumpTargetType(String jumpTargetType) {
        mJumpTargetType = jumpTargetType;
    }

    /**
     * Also called by setClickEventType to store the URL with the click parameters appended.
     */
    public void setLandingPageUrl(String landingPageUrl) {
        mLandingPageUrl = landingPageUrl;
    }

    public void setNonce(String nonce) {
        mNonce = nonce;
    }

    /**
     * The package name feeds the install check in getBannerText and getButtonName.
     */
    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    /**
     * Every later read of labels, skip values, close delay, orientation and template type goes
     * through this object; setting null brings back all their defaults and makes isPopupActivate
     * false.
     */
    public void setParameters(Parameters parameters) {
        mParameters = parameters;
    }

    public void setRefreshInterval(long refreshInterval) {
        mRefreshInterval = refreshInterval;
    }

    public void setRewardType(String rewardType) {
        mRewardType = rewardType;
    }

    public void setSkipMonitorUrls(List<String> skipMonitorUrls) {
        this.skipMonitorUrls = skipMonitorUrls;
    }

    public void setStartDownloadMonitorUrls(List<String> startDownloadMonitorUrls) {
        this.startDownloadMonitorUrls = startDownloadMonitorUrls;
    }

    public void setStartInstallMonitorUrls(List<String> startInstallMonitorUrls) {
        this.startInstallMonitorUrls = startInstallMonitorUrls;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }

    public void setTargetType(int targetType) {
        mTargetType = targetType;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTotalDownloadNum(String totalDownloadNum) {
        mTotalDownloadNum = totalDownloadNum;
    }

    public void setUpId(String upId) {
        mUpId = upId;
    }

    public void setVideoLocalPath(String videoLocalPath) {
        mVideoLocalPath = videoLocalPath;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public void setViewMonitorUrls(List<String> viewMonitorUrls) {
        this.viewMonitorUrls = viewMonitorUrls;
    }

}
