/*
 * Data model that fastjson fills from the bid reply: a bid id, an nbr value, and seat bids, each
 * holding bids with a price and win and loss notice URLs, all kept as strings.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 聚合广告竞价回应
 *
 */
public class BidResponse {

    @JSONField(name = "bidid")
    public String bidId;

    @JSONField(name = "nbr")
    public String nbr;

    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;


    public static class SeatBid {

        @JSONField(name = "bid")
        public List<Bid> bids;

        public static class Bid {

            @JSONField(name = "price")
            public String price;

            @JSONField(name = "nurl")
            public String winNoticeUrl;

            @JSONField(name = "lurl")
            public String lossNoticeUrl;

        }

    }

}
