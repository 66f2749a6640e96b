// Stand-in for the Evvitra ad SDK (cn.evvitra.ad.inland): its start. A load needs init with an app id and a
// slot id in the stand-ins' known-id list (adstub.KnownAds), whose price (fen) is the ad's price.
package cn.evvitra.ad.inland;

import android.content.Context;

import adstub.KnownAds;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

public final class EvvitraAdSdk {
    private static String appId;
    private static boolean personalized = true;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static boolean isInited() {
        return appId != null && !appId.isEmpty();
    }

    public static String getVersion() {
        return "1.0.0";
    }

    public static void setPersonalized(boolean on) {
        personalized = on;
    }

    /** Why a slot can't load now, or null when it can. */
    public static EvvitraAdError check(Context context, String slotId) {
        if (!isInited()) return new EvvitraAdError("40001", "SDK not initialised");
        if (KnownAds.price(context, slotId) < 0) return new EvvitraAdError("40004", "unknown slot " + slotId);
        return null;
    }
}
