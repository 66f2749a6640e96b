/*
 * Loads one Evvitra rewarded video per request and translates its callbacks into TopOn load,
 * bidding and impression events. Both loadCustomNetworkAd and the bidding path validate the
 * config, initialise the SDK and call startLoad. startLoad builds a new ad with an anonymous
 * listener and clears the ready flag. Load success stores the converted price, and render success
 * sets the ready flag, reports the bid and signals the cache as loaded. show and isAdReady both
 * depend on that flag and on the ad reference, which destory releases and clears.
 */
package cn.evvitra.ad.topon.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.reward.EvvitraRewardVideoListener;
import cn.evvitra.ad.inland.core.reward.EvvitraRewardedVideoAd;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;

import java.util.Map;

/**
 * TopOn rewarded-video adapter for client-side bidding. It loads a Evvitra rewarded video, reports
 * the price once the ad has rendered, and forwards playback events to TopOn.
 */
public class EvvitraTopOnRewardVideoAdapter extends CustomRewardVideoAdapter {

    /**
     * 激励视频广告
     */
    private EvvitraRewardedVideoAd mEvvitraRewardedVideoAd;
    /**
     * 广告位ID
     */
    private String placementId;

    /**
     * 是否加载成功
     */
    private boolean isAdLoaded;

    /**
     * 渠道价格
     */
    private double bidPrice;

    /**
     * 竞价请求
     */
    private void startBid(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        try {
            // Without these checks, getPlacementId and initSDKConfig would receive a null map or
            // context. The caller is told of the failure and nothing is loaded.
            if (context == null || serverExtra == null) {
                notifyATLoadFail("", "The context or serverExtra of Evvitra can not be null");
                return;
            }
            placementId = EvvitraTopOnPlacementHelper.getPlacementId(serverExtra);
            if (TextUtils.isEmpty(placementId)) {
                notifyATLoadFail("", "The slot_ID of Evvitra can not be null.");
                return;
            }
            EvvitraTopOnInitManager.getInstance().initSDKConfig(context.getApplicationContext(), serverExtra,mUserId);
            LogEvvitra.e("EvvitraTopOnRewardVideoAdapter startBiddingRequest placementId=" + placementId + " this=" + this);
            startLoad(context, placementId);
        } catch (Throwable e) {
            LogEvvitra.e("EvvitraTopOnRewardVideoAdapter startBid Throwable=" + e.getMessage());
            notifyATLoadFail("", e.getMessage());
        }
    }

    /**
     * 获取竞价价格 回调
     */
    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        // Always returns true; the bid itself is delivered later, from onAdRenderSuccess or as a
        // failure.
        startBid(context, serverExtra, localExtra);
        return true;
    }

    /**
     * 加载广告
     */
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // Uses the same checks and initialisation as startBid, then starts the same loader.
        try {
            if (context == null || serverExtra == null) {
                notifyATLoadFail("", "The context or serverExtra of Evvitra can not be null");
                return;
            }
            placementId = EvvitraTopOnPlacementHelper.getPlacementId(serverExtra);
            if (TextUtils.isEmpty(placementId)) {
                notifyATLoadFail("", "The slot_ID of Evvitra can not be null.");
                return;
            }
            EvvitraTopOnInitManager.getInstance().initSDKConfig(context.getApplicationContext(), serverExtra,mUserId);
            LogEvvitra.e("EvvitraTopOnRewardVideoAdapter loadCustomNetworkAd");
            LogEvvitra.e("EvvitraTopOnRewardVideoAdapter unit_id = " + placementId + " this=" + this);
            startLoad(context, placementId);
        } catch (Throwable e) {
            LogEvvitra.e("EvvitraTopOnRewardVideoAdapter loadCustomNetworkAd Throwable=" + e.getMessage());
            notifyATLoadFail("", e.getMessage());
        }
    }

    /**
     * 激励视频广告 展示
     */
    @Override
    public void show(Activity activity) {
        LogEvvitra.e("EvvitraTopOnRewardVideoAdapter  show mEvvitraRewardedVideoAd != null" + (null != mEvvitraRewardedVideoAd) + "isAdReady()=" + isAdReady());
        // Showing is skipped silently if rendering has not finished, so no play-failed event is
        // sent in that case.
        if (null != mEvvitraRewardedVideoAd && isAdReady()) {
            mEvvitraRewardedVideoAd.showAd(activity);
        }
    }

    /**
     * 加载广告
     */
    private void startLoad(Context context, String currentSlotID) {
        LogEvvitra.e("EvvitraTopOnRewardVideoAdapter startLoad");
        // The slot uses fixed size, tolerate-time and image-scale values; only the slot id varies
        // between requests.
        EvvitraSlotConfig slotConfig = new EvvitraSlotConfig.Builder()
            .setSlotID(currentSlotID)
            .setSize(1080.0F, 1920.0F)
            .setTolerateTime(4.0F)
            .setImageScale(3)
            .build();
        mEvvitraRewardedVideoAd = new EvvitraRewardedVideoAd(context, slotConfig);
        mEvvitraRewardedVideoAd.setEvvitraRewardVideoListener(new EvvitraRewardVideoListener() {
            @Override
            public void onAdLoadSuccess(double price) {
                LogEvvitra.e("EvvitraTopOnRewardVideoAdapter  onAdLoadSuccess" + price + " null!=mBiddingListener" + (null != mBiddingListener));
                // The raw price is divided by 100 before it is used as the bid. For example, 1500
                // becomes 15.0.
                bidPrice = price / 100;
                if (null != mEvvitraRewardedVideoAd) {
                    // Right after loading, a win notice with price 0 and the OtherReason source is
                    // sent back to the Evvitra ad.
                    mEvvitraRewardedVideoAd.notifyWinPrice(0, EvvitraBidderSource.OtherReason);
                }
                if (null != mLoadListener) {
                    // Only data loaded is signalled here; the ad counts as ready, and the bid is
                    // reported, only after rendering.
                    mLoadListener.onAdDataLoaded();
                }
            }

            @Override
            public void onAdRenderSuccess() {
                LogEvvitra.e("EvvitraTopOnRewardVideoAdapter  onAdRenderSuccess" + bidPrice);
                // This is the only place the ready flag becomes true, so isAdReady stays false
                // until rendering succeeds.
                isAdLoaded = true;
                if (null != mBiddingListener) {
                    // The bid goes out with the price stored at load time, an empty token, a new
                    // bid result object and the RMB currency. The last argument is null.
                    mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(bidPrice, "", new EvvitraTopOnRewardBidResult(), ATAdConst.CURRENCY.RMB), null);
                }
                if (null != mLoadListener) {
                    mLoadListener.onAdCacheLoaded();
                }

            }

            @Override
            public void onAdLoadFailure(EvvitraAdError error) {
                LogEvvitra.e("EvvitraTopOnRewardVideoAdapter  onAdLoadFailure" + error.getCode() + error.getDesc());
                // Load and render failures both end the request through notifyATLoadFail, passing
                // Evvitra's code and description.
                notifyATLoadFail(error.getCode(), error.getDesc());
            }

            @Override
            public void onAdRenderFailure(EvvitraAdError error) {
                LogEvvitra.e("EvvitraTopOnRewardVideoAdapter  onAdRenderFailure" + error.getCode() + error.getDesc());
                notifyATLoadFail(error.getCode(), error.getDesc());
            }

            @Override
            public void onAdPlayFailure(EvvitraAdError error) {
                LogEvvitra.e("EvvitraTopOnRewardVideoAdapter  onAdRenderSuccess");
                if (null != mImpressionListener) {
                    // The code and description are turned into strings by concatenating them with
                    // "", so a null description arrives as the text "null".
                    mImpressionListener.onRewardedVideoAdPlayFailed("" + error.getCode(), "" + error.getDesc());
                }
            }

            @Override
            public void onVideoStart() {
                LogEvvitra.e("EvvitraTopOnRewardVideoAdapter  onRewardedVideoAdStart");

            }

            @Override
            public void onVideoCompleted() {
                LogEvvitra.e("EvvitraTopOnRewardVideoAdapter  onVideoCompleted");
                if (null != mImpressionListener) {
                    mImpressionListener.onRewardedVideoAdPlayEnd();
                }

            }

            @Override
            public void onAdClick() {
                LogEvvitra.e("EvvitraTopOnRewardVideoAdapter  onAdClick");
                if (null != mImpressionListener) {
                    mImpressionListener.onRewardedVideoAdPlayClicked();
                }

            }

            @Override
            public void onAdClose() {
                LogEvvitra.e("EvvitraTopOnRewardVideoAdapter  onAdClose");
                if (null != mImpressionListener) {
                    mImpressionListener.onRewardedVideoAdClosed();
                }

            }

            @Override
            public void onAdExposure() {
                LogEvvitra.e("EvvitraTopOnRewardVideoAdapter  onRewardedVideoImpression");
                if (null != mImpressionListener) {
                    // The Evvitra exposure event is what TopOn receives as the play start.
                    // onVideoStart and onAdVideoSkip only log.
                    mImpressionListener.onRewardedVideoAdPlayStart();
                }

            }

            @Override
            public void onAdReward() {
                LogEvvitra.e("EvvitraTopOnRewardVideoAdapter  onAdReward");
                //奖励激励回调
                if (null != mImpressionListener) {
                    mImpressionListener.onReward();
                }
            }

            @Override
            public void onAdShowFailure(EvvitraAdError error) {
                LogEvvitra.e("EvvitraTopOnRewardVideoAdapter  onAdShowFailure");
                if (null != mImpressionListener) {
                    mImpressionListener.onRewardedVideoAdPlayFailed(error.getCode() + "", "" + error.getDesc());
                }
            }

            @Override
            public void onAdVideoSkip() {
                LogEvvitra.e("EvvitraTopOnRewardVideoAdapter  onAdVideoSkip");
            }
        });
        // The flag is cleared after loadAd is started, so an ad left over from an earlier request
        // does not count as ready for this one.
        mEvvitraRewardedVideoAd.loadAd();
        isAdLoaded = false;
        LogEvvitra.e("EvvitraTopOnRewardVideoAdapter loadRewardedVideo");
    }

    /**
     * 判断广告缓存是否有效
     */
    @Override
    public boolean isAdReady() {
        // Needs both a live ad object and a successful render; after destory the null reference
        // makes this false.
        boolean isReady = false;
        if (null != mEvvitraRewardedVideoAd && isAdLoaded) {
            isReady = true;
        }
        if (isReady) {
            LogEvvitra.e("EvvitraTopOnRewardVideoAdapter  isAdReady() return true");
        } else {
            LogEvvitra.e("EvvitraTopOnRewardVideoAdapter isAdReady=false");
        }
        return isReady;
    }

    /**
     * 释放资源
     */
    @Override
    public void destory() {
        LogEvvitra.e("EvvitraTopOnRewardVideoAdapter  destory");
        try {
            if (null != mEvvitraRewardedVideoAd) {
                // The listener is detached before destroy, so no adapter callback stays registered
                // on the ad that is being released. Exceptions here are only logged.
                mEvvitraRewardedVideoAd.setEvvitraRewardVideoListener(null);
                mEvvitraRewardedVideoAd.destroy();
                mEvvitraRewardedVideoAd = null;
            }
        } catch (Exception e) {
            LogEvvitra.e("EvvitraTopOnRewardVideoAdapter destory Exception=" + e.getMessage());
        }
    }

    @Override
    public String getNetworkName() {
        return EvvitraTopOnInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        // May be null if no request has run yet.
        return placementId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return EvvitraTopOnInitManager.getInstance().getNetworkVersion();
    }

    /**
     * 数据同意接口，表示是否同意 GDPR 数据信息协议
     *
     * @param result 同意或者不同意
     */
    @Override
    public boolean setUserDataConsent(Context context, boolean result, boolean isEEA) {
        // Consent is passed to the shared init manager, so its effect is not limited to this
        // adapter.
        return EvvitraTopOnInitManager.getInstance().setUserDataConsent(context, result, isEEA);
    }

}
