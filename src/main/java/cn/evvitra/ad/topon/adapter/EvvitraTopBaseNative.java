/*
 * Builds a fixed slot config for the given slot id, lets the subclass create the SDK ad, wires
 * TopOn's listeners into the Evvitra listener and then starts the load.
 */
package cn.evvitra.ad.topon.adapter;

import android.content.Context;

import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.nativead.EvvitraNativeAd;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;

/**
 * Loads one Evvitra native ad for EvvitraTopOnNativeAdapter; the listener passes its callbacks to TopOn.
 */
public abstract class EvvitraTopBaseNative {

    public void load(Context context, String placementId, ATBiddingListener biddingListener,
                     ATCustomLoadListener loadListener, EvvitraTopOnNativeLoadListener listener) {
        EvvitraSlotConfig slotConfig = new EvvitraSlotConfig.Builder()
            .setSlotID(placementId)
            .setSize(1080.0F, 608.0F)
            .setTolerateTime(4.0F)
            .setImageScale(3)
            .build();
        // The listener's fields are filled before loadAd runs, so a callback that arrives during
        // the load already finds both TopOn listeners and the ad that report wraps.
        listener.biddingListener = biddingListener;
        listener.loadListener = loadListener;
        listener.ad = create(context, slotConfig);
        listener.ad.loadAd(listener);
    }

    abstract EvvitraNativeAd create(Context context, EvvitraSlotConfig slotConfig);
}
