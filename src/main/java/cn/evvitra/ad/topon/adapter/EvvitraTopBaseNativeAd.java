/*
 * Supplies EvvitraTopBaseNative with a plain EvvitraNativeAd, whose view comes from TopOn and
 * reaches the SDK through TopOnNativeAd.prepare.
 */
package cn.evvitra.ad.topon.adapter;

import android.content.Context;

import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.nativead.EvvitraNativeAd;

/**
 * Self-rendered native ads: TopOn shows the title and text in its own view.
 */
public class EvvitraTopBaseNativeAd extends EvvitraTopBaseNative {

    @Override
    EvvitraNativeAd create(Context context, EvvitraSlotConfig slotConfig) {
        return new EvvitraNativeAd(context, slotConfig);
    }
}
