// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): TTAdNative, reward-video loading only. A code id
// missing from the known-id list (adstub.KnownAds) answers onError; callbacks come on the main Looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adstub.KnownAds;

public final class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        KnownAds.post(() -> {
            if (!TTAdSdk.isSdkReady()) {
                listener.onError(4002, "SDK not started");
            } else if (KnownAds.price(context, slot.codeId) < 0) {
                listener.onError(4003, "unknown code id " + slot.codeId);
            } else {
                TTRewardVideoAd ad = new TTRewardVideoAd(slot);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }
}
