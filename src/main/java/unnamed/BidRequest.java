/*
 * Data model for the outgoing bid request, turned into JSON by fastjson, where each @JSONField
 * name is the key sent on the wire and differs from the Java field name in several places. Nested
 * classes hold the impression list, the app, the device and a location object. Fields that
 * requestBid never sets keep Java defaults: object fields are null and left out, while int fields
 * such as at and test are always written, as 0.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 聚合广告竞价请求
 *
 */
public class BidRequest {

    @JSONField(name = "id")
    public String id;
    /**
     * requestBid always fills this with a single impression; its id stays null.
     */
    @JSONField(name = "imp")
    public List<Impression> impressions;
    @JSONField(name = "app")
    public App app;
    @JSONField(name = "device")
    public Device device;
    @JSONField(name = "at")
    public int at;
    @JSONField(name = "test")
    public int test;
    @JSONField(name = "sdktoken")
    public String sdktoken;

    public static class Impression {

        @JSONField(name = "id")
        public String id;

        @JSONField(name = "placementid")
        public String placementId;

        @JSONField(name = "displaymanager")
        public String displayManager;

        @JSONField(name = "displaymanagerver")
        public String displayManagerVer;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCur;
    }

    public static class App {

        @JSONField(name = "id")
        public String id;

        @JSONField(name = "ver")
        public String ver;

        @JSONField(name = "bundle")
        public String bundle;

        @JSONField(name = "orientation")
        public int orientation;

        @JSONField(name = "name")
        public String name;

    }

    /**
     * Device fields go out under short keys such as ua, osv, w and h; ip, ipv6, ifa, geo and
     * timezone are not filled by requestBid.
     */
    public static class Device {

        @JSONField(name = "ua")
        public String userAgent;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        @JSONField(name = "devicetype")
        public int deviceType;

        @JSONField(name = "brand")
        public String brand;

        @JSONField(name = "make")
        public String make;

        @JSONField(name = "model")
        public String model;

        @JSONField(name = "os")
        public String os = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

        @JSONField(name = "osv")
        public String osVersion;

        @JSONField(name = "w")
        public int width;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "language")
        public String language;

        @JSONField(name = "mccmnc")
        public String mccmnc;

        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "ifa")
        public String ifa;

        @JSONField(name = "imei")
        public String imei;

        @JSONField(name = "imeimd5")
        public String imeiMd5;

        @JSONField(name = "oaid")
        public String oaid;

        @JSONField(name = "oaidmd5")
        public String oaidMd5;

        @JSONField(name = "dpid")
        public String dpid;

        @JSONField(name = "dpidmd5")
        public String dpidMd5;

        @JSONField(name = "geo")
        public Geo geo;

        @JSONField(name = "timezone")
        public String timezone;

        /**
         * These two take the full screen size, while w and h above are filled by requestBid with
         * the app-area width and the full height.
         */
        @JSONField(name = "screenheight")
        public int screenHeight;

        @JSONField(name = "scrennwidth")
        public int screenWidth;



        public static class Geo {
            @JSONField(name = "lon")
            public String lon;

            @JSONField(name = "lat")
            public String lat;

            @JSONField(name = "accuracy")
            public String accuracy;

        }

    }

}
