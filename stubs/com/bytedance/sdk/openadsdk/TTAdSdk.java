// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): TTAdSdk. start() succeeds only for an app id
// in the stand-ins' known-id list (adstub.KnownAds); callbacks come on the main Looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adstub.KnownAds;

public final class TTAdSdk {
    private static Context context;
    private static TTAdConfig config;
    private static boolean ready;

    public interface Callback {
        void success();
        void fail(int code, String msg);
    }

    public static boolean init(Context c, TTAdConfig cfg) {
        if (c == null || cfg == null || cfg.appId == null || cfg.appId.isEmpty()) return false;
        context = c.getApplicationContext();
        config = cfg;
        ready = false;
        return true;
    }

    public static void start(Callback callback) {
        KnownAds.post(() -> {
            if (config == null) {
                callback.fail(4000, "init first");
            } else if (KnownAds.price(context, config.appId) < 0) {
                callback.fail(4001, "unknown app id " + config.appId);
            } else {
                ready = true;
                callback.success();
            }
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
