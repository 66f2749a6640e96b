// Stand-in for the TopOn SDK (com.anythink): ATBiddingListener, where an adapter reports its bid.
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd ad);
}
