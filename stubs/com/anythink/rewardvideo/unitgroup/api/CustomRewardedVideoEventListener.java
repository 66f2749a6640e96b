// Stand-in for the TopOn SDK (com.anythink): CustomRewardedVideoEventListener, a reward video's play events.
package com.anythink.rewardvideo.unitgroup.api;

public interface CustomRewardedVideoEventListener {
    void onRewardedVideoAdPlayStart();
    void onRewardedVideoAdPlayEnd();
    void onRewardedVideoAdPlayFailed(String code, String msg);
    void onRewardedVideoAdClosed();
    void onRewardedVideoAdPlayClicked();
    void onReward();
}
