// Stand-in for the Evvitra ad SDK (cn.evvitra.ad.inland): EvvitraRewardedVideoAd. Load reports the price
// then the render; show plays at once (exposure, start, end, reward, close). Each callback is its own
// message on the main Looper.
package cn.evvitra.ad.inland.core.reward;

import android.app.Activity;
import android.content.Context;

import java.util.function.Consumer;

import adstub.KnownAds;
import cn.evvitra.ad.inland.EvvitraAdSdk;
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

/**
 * Play is simulated: showAd posts exposure, start, completion, reward and close at once,
 * notifyWinPrice only logs, and after destroy every posted callback is dropped.
 */
public class EvvitraRewardedVideoAd {
    private final Context context;
    private final EvvitraSlotConfig config;
    private EvvitraRewardVideoListener listener;
    private boolean rendered, shown;

    public EvvitraRewardedVideoAd(Context context, EvvitraSlotConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setEvvitraRewardVideoListener(EvvitraRewardVideoListener l) {
        listener = l;
    }

    public void loadAd() {
        EvvitraAdError error = EvvitraAdSdk.check(context, config.getSlotID());
        if (error != null) {
            fire(l -> l.onAdLoadFailure(error));
            return;
        }
        double price = KnownAds.price(context, config.getSlotID());
        fire(l -> l.onAdLoadSuccess(price));
        fire(l -> {
            rendered = true;
            l.onAdRenderSuccess();
        });
    }

    public void showAd(Activity activity) {
        // Showing before render, a second time, or with no activity answers code 40005.
        if (!rendered || shown || activity == null) {
            fire(l -> l.onAdShowFailure(new EvvitraAdError("40005", shown ? "already shown" : "not ready")));
            return;
        }
        shown = true;
        fire(EvvitraRewardVideoListener::onAdExposure);
        fire(EvvitraRewardVideoListener::onVideoStart);
        fire(EvvitraRewardVideoListener::onVideoCompleted);
        fire(EvvitraRewardVideoListener::onAdReward);
        fire(EvvitraRewardVideoListener::onAdClose);
    }

    public void notifyWinPrice(int price, EvvitraBidderSource source) {
        LogEvvitra.e("win price " + price + " from " + source + " slot " + config.getSlotID());
    }

    public void destroy() {
        listener = null;
    }

    private void fire(Consumer<EvvitraRewardVideoListener> call) {
        KnownAds.post(() -> {
            if (listener != null) call.accept(listener);
        });
    }
}
