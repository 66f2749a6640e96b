// Stand-in for the Evvitra ad SDK (cn.evvitra.ad.inland): a self-rendered native ad. The host shows its
// title and text in its own view and registers that view: exposure once it is on screen, a tap is a click.
package cn.evvitra.ad.inland.core.nativead;

import android.content.Context;
import android.view.View;

import adstub.KnownAds;
import cn.evvitra.ad.inland.EvvitraAdSdk;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

/**
 * Loading goes through EvvitraAdSdk.check and KnownAds, then posts to the main Looper either the
 * check's error or success at the listed price; registerView reports a tap as a click and exposure
 * once, on attach.
 */
public class EvvitraNativeAd {
    protected final Context context;
    protected final EvvitraSlotConfig config;
    protected EvvitraNativeAdListener listener;
    private boolean exposed;

    public EvvitraNativeAd(Context context, EvvitraSlotConfig config) {
        this.context = context;
        this.config = config;
    }

    public String getTitle() {
        return "Evvitra " + config.getSlotID();
    }

    public String getDesc() {
        return config.getSlotID();
    }

    public void loadAd(EvvitraNativeAdListener l) {
        listener = l;
        EvvitraAdError error = EvvitraAdSdk.check(context, config.getSlotID());
        double price = KnownAds.price(context, config.getSlotID());
        KnownAds.post(() -> {
            if (error != null) {
                l.onAdLoadFailure(error);
            } else {
                l.onAdLoadSuccess(price);
                onLoaded();
            }
        });
    }

    protected void onLoaded() {
    }

    public void registerView(View view) {
        view.setOnClickListener(v -> listener.onAdClick());
        if (view.isAttachedToWindow()) {
            expose();
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) { expose(); }
                @Override public void onViewDetachedFromWindow(View v) { }
            });
        }
    }

    private void expose() {
        KnownAds.post(() -> {
            if (!exposed) {
                exposed = true;
                listener.onAdExposure();
            }
        });
    }
}
