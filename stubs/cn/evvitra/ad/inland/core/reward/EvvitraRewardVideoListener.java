// Stand-in for the Evvitra ad SDK (cn.evvitra.ad.inland): EvvitraRewardVideoListener.
package cn.evvitra.ad.inland.core.reward;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;

/**
 * The rewarded ad here never fires render or play failure, click or skip.
 */
public interface EvvitraRewardVideoListener {
    void onAdLoadSuccess(double price);
    void onAdRenderSuccess();
    void onAdLoadFailure(EvvitraAdError error);
    void onAdRenderFailure(EvvitraAdError error);
    void onAdPlayFailure(EvvitraAdError error);
    void onAdShowFailure(EvvitraAdError error);
    void onVideoStart();
    void onVideoCompleted();
    void onAdClick();
    void onAdClose();
    void onAdExposure();
    void onAdReward();
    void onAdVideoSkip();
}
