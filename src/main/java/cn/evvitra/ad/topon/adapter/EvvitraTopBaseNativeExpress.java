/*
 * Supplies EvvitraTopBaseNative with an EvvitraNativeExpressAd, the type
 * TopOnNativeAd.getAdMediaView casts to when it fetches the rendered view, so express loads have
 * to come through here.
 */
package cn.evvitra.ad.topon.adapter;

import android.content.Context;

import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.nativead.EvvitraNativeAd;
import cn.evvitra.ad.inland.core.nativead.EvvitraNativeExpressAd;

/**
 * Template (express) native ads: the SDK renders the ad's view.
 */
public class EvvitraTopBaseNativeExpress extends EvvitraTopBaseNative {

    @Override
    EvvitraNativeAd create(Context context, EvvitraSlotConfig slotConfig) {
        return new EvvitraNativeExpressAd(context, slotConfig);
    }
}
