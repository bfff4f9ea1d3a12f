// Stand-in for the ad aggregator's request config. With no aggregator server to map the app's
// position to a network ad unit, the position id is also the ad id and the network code id.
package com.meltezo.adsdkgroup.config;

import android.view.ViewGroup;

public class BaseAdRequestConfig {
    private int requestPosId;
    private boolean goldPosition;
    private String adPage;
    private int adWidth;
    private int adHight;
    private int position;
    private ViewGroup parentView;
    private int adType;
    private int adCount = 1;

    public String getPosId() {
        return String.valueOf(requestPosId);
    }

    public int getAdid() {
        return requestPosId;
    }

    /** No aggregator server hands out a hit id. */
    public String getHid() {
        return null;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public void setAdWidth(int adWidth) {
        this.adWidth = adWidth;
    }

    public int getAdHight() {
        return adHight;
    }

    public void setAdHight(int adHight) {
        this.adHight = adHight;
    }

    public String getAdPage() {
        return adPage;
    }

    public int getHitAdPostion() {
        return position;
    }

    public boolean isDefaultAd() {
        return false;
    }

    public boolean isGoldPosition() {
        return goldPosition;
    }

    public static class Builder {
        private final BaseAdRequestConfig config = new BaseAdRequestConfig();

        public Builder setRequestPosId(int posId) {
            config.requestPosId = posId;
            return this;
        }

        public Builder setGoldPostion(boolean gold) {
            config.goldPosition = gold;
            return this;
        }

        public Builder setAdPage(String adPage) {
            config.adPage = adPage;
            return this;
        }

        public Builder setAdWidth(int width) {
            config.adWidth = width;
            return this;
        }

        public Builder setAdHeight(int height) {
            config.adHight = height;
            return this;
        }

        public Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        public Builder setParentView(ViewGroup parent) {
            config.parentView = parent;
            return this;
        }

        public BaseAdRequestConfig build() {
            return config;
        }
    }
}
