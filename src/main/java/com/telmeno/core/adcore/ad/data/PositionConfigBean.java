/*
 * Holds one ad position's configuration as parsed from backend JSON: the position id, the list of
 * ad units and three limit fields. Each nested item describes one network ad unit by its id, type,
 * platform, price, bidding flag, native style, position kind and click-eye flag. Getters and
 * setters let the JSON mapper fill the object field by field.
 */
package com.telmeno.core.adcore.ad.data;

import java.util.List;

/**
 * The backend's configuration of one ad position: the network ad units to try, in order.
 */
public class PositionConfigBean {
    private String positionId;
    /**
     * Stays null when the JSON carries no adConfig, so callers must check it before iterating.
     */
    private List<PositionConfigItem> adConfig;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(List<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * These hold a limit strategy and the ad ids and platforms it names, stored as given; this
     * class does not interpret them.
     */
    private String limitStg;
    private List<String> limitAdId;
    private List<String> limitPlatform;

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public static class PositionConfigItem {
        /** the network's ad unit id */
        private String adId;
        /**
         * An AdLoader copies this into positionType, and getPositionType returns it, or -1 when
         * the loader has no item.
         */
        private int adType;
        /** the source type of the network, see AdSource.getSourceType() */
        private String adPlatform;
        /**
         * The price per thousand shows that an AdLoader starts its ecpm from; an S2S bid price can
         * replace it, and bidding turns it into cents with Math.round(ecpm * 100), so 12.34
         * becomes 1234.
         */
        private double ecpm;
        /**
         * When true, an AdLoader sets its property to 5 and reports that as the statistics'
         * stgType; otherwise it uses 0.
         */
        private boolean bidding;
        /** the layout code of the render style of a native ad (NativeAdLayFactory) */
        private int adStyle;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        public boolean isBidding() {
            return bidding;
        }

        public void setBidding(boolean bidding) {
            this.bidding = bidding;
        }

        /** the kind of position: splash, reward video, ... */
        private int adPositionType;
        /** a splash leaves its small "click-eye" window after it closes */
        private boolean useIcon;

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }
    }
}
