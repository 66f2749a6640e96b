/*
 * Receives the Evvitra SDK's callbacks for one load and turns them into TopOn calls.
 * EvvitraTopBaseNative.load fills in ad and both TopOn listeners; a success wraps ad in a
 * TopOnNativeAd and reports the bid and the cache; later exposure and click events go to that
 * wrapper. Failures are passed to the adapter instead.
 */
package cn.evvitra.ad.topon.adapter;

import android.view.View;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.nativead.EvvitraNativeAd;
import cn.evvitra.ad.inland.core.nativead.EvvitraNativeAdListener;
import cn.evvitra.ad.inland.core.nativead.EvvitraNativeExpressAd;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

/**
 * Passes a self-rendered Evvitra native ad to TopOn once it has loaded: the ad, its bid (SDK price / 100,
 * RMB) and then its exposure and clicks.
 */
public class EvvitraTopOnNativeLoadListener implements EvvitraNativeAdListener {

    protected final EvvitraTopOnNativeAdapter adapter;
    EvvitraNativeAd ad;
    ATBiddingListener biddingListener;
    ATCustomLoadListener loadListener;
    /**
     * The price in RMB as TopOn receives it: an SDK price of 250 becomes 2.5.
     */
    double bidPrice;
    /**
     * Stays null until report runs, so any exposure or click that arrives before then is dropped.
     */
    private CustomNativeAd topOnAd;

    public EvvitraTopOnNativeLoadListener(EvvitraTopOnNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoadSuccess(double price) {
        bidPrice = price / 100;
        if (null != loadListener) {
            loadListener.onAdDataLoaded();
        }
        report(false);
    }

    @Override
    public void onAdRenderSuccess() {
    }

    /**
     * The wrapper is stored first so that later exposures and clicks reach it; either TopOn
     * listener may be null, and then that half of the report is skipped.
     */
    void report(boolean express) {
        topOnAd = new TopOnNativeAd(ad, express);
        if (null != biddingListener) {
            // A fresh EvvitraTopOnRewardBidResult receives TopOn's notice for this bid.
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(bidPrice, "", new EvvitraTopOnRewardBidResult(), ATAdConst.CURRENCY.RMB), topOnAd);
        }
        if (null != loadListener) {
            loadListener.onAdCacheLoaded(topOnAd);
        }
    }

    @Override
    public void onAdLoadFailure(EvvitraAdError error) {
        adapter.notifyATLoadFail(error.getCode(), error.getDesc());
    }

    @Override
    public void onAdExposure() {
        if (null != topOnAd) {
            topOnAd.notifyAdImpression();
        }
    }

    @Override
    public void onAdClick() {
        if (null != topOnAd) {
            topOnAd.notifyAdClicked();
        }
    }

    /** The ad as TopOn sees it. */
    static final class TopOnNativeAd extends CustomNativeAd {
        private final EvvitraNativeAd ad;
        private final boolean express;

        TopOnNativeAd(EvvitraNativeAd ad, boolean express) {
            this.ad = ad;
            this.express = express;
            // The title and text are copied once, as they stand when report runs.
            setTitle(ad.getTitle());
            setDescriptionText(ad.getDesc());
        }

        @Override
        public boolean isNativeExpress() {
            return express;
        }

        @Override
        public View getAdMediaView(Object... args) {
            // The cast needs ad to be an EvvitraNativeExpressAd, which EvvitraTopBaseNativeExpress
            // provides; a self-rendered ad returns no media view.
            return express ? ((EvvitraNativeExpressAd) ad).getExpressView() : null;
        }

        @Override
        public void prepare(View view) {
            if (!express) {
                ad.registerView(view);
            }
        }
    }
}
