// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): TTRewardVideoAd. Showing plays the video at
// once: show, complete, reward (once per ad), close, each on the main Looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import adstub.KnownAds;

public final class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;
    private boolean shown;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onSkippedVideo();
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        listener = l;
    }

    public void showRewardVideoAd(Activity activity) {
        KnownAds.post(() -> {
            RewardAdInteractionListener l = listener;
            if (l == null) return;
            if (activity == null || activity.isFinishing() || shown) {
                l.onVideoError();
                return;
            }
            shown = true;
            // No video plays here: these callbacks run back to back in one posted task, whereas
            // Pangle shows a full-screen video and calls onAdClose only when the user closes it.
            l.onAdShow();
            l.onVideoComplete();
            Bundle extra = new Bundle();
            extra.putString("rewardName", slot.rewardName);
            extra.putInt("rewardAmount", slot.rewardAmount);
            extra.putString("userId", slot.userId);
            l.onRewardArrived(true, 0, extra);
            l.onAdClose();
        });
    }
}
