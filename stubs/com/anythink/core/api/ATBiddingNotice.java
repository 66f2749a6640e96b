// Stand-in for the TopOn SDK (com.anythink): ATBiddingNotice, what TopOn tells a bidder after its auction.
package com.anythink.core.api;

import java.util.Map;

public interface ATBiddingNotice {
    void notifyBidWin(double costPrice);
    void notifyBidLoss(String lossCode, double winPrice, Map<String, Object> extra);
}
