/*
 * Models a bid request as plain public fields that fastjson maps to JSON keys named in each
 * @JSONField, so a Java name can differ from its wire key (bidFloorCurrency is read and written as
 * "bidfloorcur"). The top-level object holds impressions, the calling app, the device, accepted
 * currencies and an extension block, and each nested static class models one of these. No method
 * checks or fills the fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequestBean {

    @JSONField(name = "id")
    public String id;

    /**
     * A JSON array of impression objects; like the other object fields here, it stays null when
     * its key is missing.
     */
    @JSONField(name = "imp")
    public List<Imp> imp;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "cur")
    public List<String> cur;

    @JSONField(name = "ext")
    public RequestExt ext;

    public static class Imp {

        @JSONField(name = "id")
        public String id;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        @JSONField(name = "video")
        public Video video;

        @JSONField(name = "tagid")
        public String tagId;

        public static class Video{

            /**
             * Width and height are primitive ints, so a missing "w" or "h" parses as 0. The
             * Integer durations below stay null instead, which lets code tell "not sent" apart
             * from zero.
             */
            @JSONField(name = "w")
            public int width;

            @JSONField(name = "h")
            public int height;

            @JSONField(name = "minduration")
            public Integer minDuration;

            @JSONField(name = "maxduration")
            public Integer maxDuration;

        }

    }

    public static class App {

        @JSONField(name = "id")
        public String id;

        @JSONField(name = "bundle")
        public String bundle;

        @JSONField(name = "name")
        public String name;

    }

    public static class Device {

        @JSONField(name = "ua")
        public String ua;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        /**
         * Width, height and connectionType are primitive too, so absent keys read as 0.
         */
        @JSONField(name = "w")
        public int width;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "ifa")
        public String ifa;

        @JSONField(name = "geo")
        public Geo geo;

        @JSONField(name = "make")
        public String make;

        @JSONField(name = "model")
        public String model;

        @JSONField(name = "osv")
        public String osv;

        /**
         * Starts with a decoded default, so a Device built in Java carries it until overwritten.
         * An "os" key in parsed JSON replaces it.
         */
        @JSONField(name = "os")
        public String os = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

        @JSONField(name = "devicetype")
        public String deviceType;

        @JSONField(name = "language")
        public String language;

        @JSONField(name = "ext")
        public DeviceExt ext;

        public static class Geo{

            @JSONField(name = "country")
            public String country;

            @JSONField(name = "lat")
            public String lat;

            /**
             * Named lon because the JSON key "long" is a Java keyword and cannot be a field name.
             */
            @JSONField(name = "long")
            public String lon;

        }

        public static class DeviceExt{

            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "time_zone")
            public String timeZone;

            @JSONField(name = "android_id")
            public String androidId;

        }

    }

    public static class RequestExt{

        /**
         * Boxed Booleans give each flag three states: true, false, or null when the key is absent.
         */
        @JSONField(name = "wx_installed")
        public Boolean wxInstalled;

        @JSONField(name = "buyer_id")
        public String buyerId;

        @JSONField(name = "opensdk_ver")
        public String opensdkVer;

        @JSONField(name = "support_h265")
        public Boolean supportH265;

        @JSONField(name = "support_splash_zoomout")
        public Boolean supportSplashZoomout;

    }

}
