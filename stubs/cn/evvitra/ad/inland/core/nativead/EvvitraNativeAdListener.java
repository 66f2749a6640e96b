// Stand-in for the Evvitra ad SDK (cn.evvitra.ad.inland): the native ads' listener.
package cn.evvitra.ad.inland.core.nativead;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;

public interface EvvitraNativeAdListener {
    void onAdLoadSuccess(double price);
    /** Express ads only: the ad's view is ready. */
    void onAdRenderSuccess();
    void onAdLoadFailure(EvvitraAdError error);
    void onAdExposure();
    void onAdClick();
}
