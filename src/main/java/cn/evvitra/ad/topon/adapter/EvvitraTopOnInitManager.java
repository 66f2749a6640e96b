/*
 * Holds one shared instance through which the adapters start the Evvitra SDK, report the network's
 * name and version, and pass the user's personalisation consent on to the SDK.
 */
package cn.evvitra.ad.topon.adapter;

import android.content.Context;

import cn.evvitra.ad.inland.EvvitraAdSdk;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import java.util.Map;

/**
 * Starts the Evvitra SDK once for both adapters, with the app id of TopOn's server config ("app_id").
 */
public class EvvitraTopOnInitManager {

    private static final EvvitraTopOnInitManager INSTANCE = new EvvitraTopOnInitManager();

    public static EvvitraTopOnInitManager getInstance() {
        return INSTANCE;
    }

    /**
     * The method is synchronized and checks isInited, so two adapters loading at the same moment
     * start the SDK only once; with no app_id nothing happens, and a later call can still start
     * it.
     */
    public synchronized void initSDKConfig(Context context, Map<String, Object> serverExtra, String userId) {
        Object appId = serverExtra.get("app_id");
        if (!EvvitraAdSdk.isInited() && appId != null) {
            EvvitraAdSdk.init(context, appId.toString());
            LogEvvitra.e("EvvitraTopOnInitManager init appId=" + appId + " userId=" + userId);
        }
    }

    public String getNetworkName() {
        return "Evvitra";
    }

    public String getNetworkVersion() {
        return EvvitraAdSdk.getVersion();
    }

    public boolean setUserDataConsent(Context context, boolean result, boolean isEEA) {
        EvvitraAdSdk.setPersonalized(result);
        return true;
    }
}
