/*
 * Fastjson-mapped bid response: a request id wrapping the KuaiShou origin response, which carries
 * the result code, error message, extra fields and a list of ad bids.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class KuaiShouBidResponse {

    @JSONField(name = "requestId")
    public String requestId;

    @JSONField(name = "ksOriginResponse")
    public KsOriginResponse ksOriginResponse;

    public static class KsOriginResponse {
        /**
         * Fastjson leaves this null when the JSON has no adBids key, so readers must handle a null
         * list as well as an empty one.
         */
        @JSONField(name = "adBids")
        public List<AdBid> adBids;

        @JSONField(name = "result")
        public String result;
        @JSONField(name = "llsid")
        public String llsid;
        @JSONField(name = "errorMsg")
        public String errorMsg;
        @JSONField(name = "impAdInfo")
        public String impAdInfo;
        @JSONField(name = "extra")
        public String extra;

        @JSONField(name = "egid")
        public String egid;
        @JSONField(name = "cookie")
        public String cookie;

        public static class AdBid {
            /**
             * Each bid carries its own win and loss notice URLs, kept as the plain text the
             * response gave.
             */
            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;
            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;

            /**
             * Both prices are kept as strings exactly as the JSON gives them, so callers must
             * parse them before comparing bids.
             */
            @JSONField(name = "bidEcpm")
            public String bidEcpm;
            @JSONField(name = "ecpm")
            public String ecpm;
            @JSONField(name = "creativeId")
            public String creativeId;
        }
    }
}
