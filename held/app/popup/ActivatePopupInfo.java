/*
 * Plain record of one popup, built from an AdData and its Parameters by create and stored as JSON
 * by ActivatePopupCache, so its fields are exactly what gets persisted. Three timing fields arrive
 * as strings of whole seconds. Their getters parse them, multiply by Durations.ONE_SECOND, and
 * fall back to a fixed default when the string is empty, is not a number, or is not positive.
 * getPopSceneType in the same way narrows popScene to 0 or 1.
 */
package app.popup;

import android.text.TextUtils;

import ad.info.AdData;
import common.Durations;
import common.Logger;

/**
 * 弹窗信息
 */
public class ActivatePopupInfo {
    /**
     * 属于哪个投放单元
     */
    public String upId;

    public String brand;

    /**
     * The identity of a popup: the cache matches, replaces and removes entries by this id, and the
     * manager batches incoming popups by it.
     */
    public long popupId;

    /**
     * 有效性校验信息
     */
    public String validationInfo;

    /**
     * App包名
     */
    public String packageName;

    /**
     * 跳转 Deep Link
     */
    public String deeplink;

    /**
     * 弹出时间戳
     */
    public long lastPopupTime;

    /**
     * 图标url
     */
    public String iconUrl;

    /**
     * 弹出样式
     */
    public String popStyle;

    /**
     * 曝光时长
     */
    public String popExposedTime;

    /**
     * 曝光间隔
     */
    public String popExposedIntervalTime;

    /**
     * 安装缓存时间
     */
    public String installCacheTime;

    /**
     * 触达场景
     */
    public String popScene;

    /**
     * 需要匹配的 Activity 类名
     */
    public String downloadStartActivityClassName;

    /**
     * 创建
     *
     * @param adData     广告数据
     * @param popupTime  弹出时间
     * @return           弹出数据
     */
    public static ActivatePopupInfo create(AdData adData, long popupTime) {
        // Returns null when either the ad data or its parameters are missing, so no partial record
        // is built. Identity, package, link and activity name come from the ad itself; style,
        // timing strings and scene are copied from its parameters as raw strings.
        if (adData == null) {
            return null;
        }

        AdData.Parameters parameters = adData.getParameters();
        if (parameters == null) {
            return null;
        }

        ActivatePopupInfo info = new ActivatePopupInfo();
        info.setPopupId(adData.getId());
        info.setPackageName(adData.getPackageName());
        info.setLastPopupTime(popupTime);
        info.setBrand(adData.getBrand());
        info.setIconUrl(adData.getIconUrl());
        info.setDeeplink(adData.getDeeplink());
        info.setValidationInfo(adData.getValidationInfo());
        info.setUpId(adData.getUpId());
        info.setDownloadStartActivityClassName(adData.getDownloadStartActivityClassName());

        info.setPopStyle(parameters.popStyle);
        info.setPopExposedTime(parameters.popExposedTime);
        info.setPopExposedIntervalTime(parameters.popExposedIntervalTime);
        info.setInstallCacheTime(parameters.installCacheTime);
        info.setPopScene(parameters.popScene);
        return info;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public long getLastPopupTime() {
        return lastPopupTime;
    }

    public void setLastPopupTime(long lastPopupTime) {
        this.lastPopupTime = lastPopupTime;
    }

    public String getValidationInfo() {
        return validationInfo;
    }

    public void setValidationInfo(String validationInfo) {
        this.validationInfo = validationInfo;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getDownloadStartActivityClassName() {
        return downloadStartActivityClassName;
    }

    public void setDownloadStartActivityClassName(String downloadStartActivityClassName) {
        this.downloadStartActivityClassName = downloadStartActivityClassName;
    }

    public String getUpId() {
        return upId;
    }

    public void setUpId(String upId) {
        this.upId = upId;
    }

    /**
     * 获取弹出窗样式
     */
    public String getPopStyle() {
        return popStyle;
    }

    public void setPopStyle(String popStyle) {
        this.popStyle = popStyle;
    }

    /**
     * 获取弹框曝光时长
     */
    public long getPopExposedTimeMillis() {
        // Example: "8" gives 8 * Durations.ONE_SECOND. For "", "abc", "0" or "-3", millis stays at
        // -1 or ends up at zero or below, so each returns the 5-second default; a parse failure is
        // logged before falling back.
        if (!TextUtils.isEmpty(popExposedTime)) {
            long millis = -1;
            try {
                millis = Long.parseLong(popExposedTime) * Durations.ONE_SECOND;
            } catch (Exception e) {
                Logger.logError("ActivatePopupInfo", e.getMessage());
            }

            if (millis > 0) {
                return millis;
            }
        }

        return 5 * Durations.ONE_SECOND;
    }

    public void setPopExposedTime(String popExposedTime) {
        this.popExposedTime = popExposedTime;
    }

    /**
     * 获取安装缓存时间
     */
    public long getInstallCacheTimeMillis() {
        // Uses the same parsing rule as the exposure time, with Durations.ONE_DAY as the default.
        // The manager compares this window against the time since lastPopupTime to decide whether
        // the popup has expired.
        if (!TextUtils.isEmpty(installCacheTime)) {
            long millis = -1;
            try {
                millis = Long.parseLong(installCacheTime) * Durations.ONE_SECOND;
            } catch (Exception e) {
                Logger.logError("ActivatePopupInfo", e.getMessage());
            }

            if (millis > 0) {
                return millis;
            }
        }

        return Durations.ONE_DAY;
    }

    public void setInstallCacheTime(String installCacheTime) {
        this.installCacheTime = installCacheTime;
    }

    /**
     * 获取再次弹出的间隔时间
     */
    public long getPopExposedIntervalTimeMillis() {
        // Uses the same parsing rule again, with a 15-second default. The manager uses it as the
        // minimum gap between the stored last popup time and the next popup.
        if (!TextUtils.isEmpty(popExposedIntervalTime)) {
            long millis = -1;
            try {
                millis = Long.parseLong(popExposedIntervalTime) * Durations.ONE_SECOND;
            } catch (Exception e) {
                Logger.logError("ActivatePopupInfo", e.getMessage());
            }

            if (millis > 0) {
                return millis;
            }
        }

        return 15 * Durations.ONE_SECOND;
    }

    public void setPopExposedIntervalTime(String popExposedIntervalTime) {
        this.popExposedIntervalTime = popExposedIntervalTime;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getPopupId() {
        return popupId;
    }

    public void setPopupId(long popupId) {
        this.popupId = popupId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPopScene(String popScene) {
        this.popScene = popScene;
    }

    /**
     * 获取触达场景，只接受 0 或 1，其余返回 0
     */
    public int getPopSceneType() {
        if (TextUtils.isEmpty(popScene)) {
            return 0;
        }

        // Example: "1" gives 1, while "2" and "-1" fall outside the range and give 0. "x" fails to
        // parse, leaves val at -1, and so also gives 0. Scene 0 makes the manager require a
        // matching Activity; scene 1 lets the popup show on any focused Activity.
        int val = -1;
        try {
            val = Integer.parseInt(popScene);
        } catch (Exception e) {
            Logger.logError("ActivatePopupInfo", e.getMessage());
        }

        if (val < 0 || val > 1) {
            return 0;
        }

        return val;
    }
}
