/*
 * EvvitraTopOnNativeLoadListener.report makes one instance per bid; neither method touches the ad
 * or the SDK, and both only log what TopOn sends.
 */
package cn.evvitra.ad.topon.adapter;

import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.anythink.core.api.ATBiddingNotice;

import java.util.Map;

/**
 * The notice TopOn sends back after its auction for an Evvitra bid. The win price was already reported
 * to the SDK at load, so the outcome is only logged.
 */
public class EvvitraTopOnRewardBidResult implements ATBiddingNotice {

    @Override
    public void notifyBidWin(double costPrice) {
        LogEvvitra.e("EvvitraTopOnRewardBidResult notifyBidWin " + costPrice);
    }

    @Override
    public void notifyBidLoss(String lossCode, double winPrice, Map<String, Object> extra) {
        LogEvvitra.e("EvvitraTopOnRewardBidResult notifyBidLoss " + lossCode + " " + winPrice);
    }
}
