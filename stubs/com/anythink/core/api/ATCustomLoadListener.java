// Stand-in for the TopOn SDK (com.anythink): ATCustomLoadListener, where an adapter reports its load.
package com.anythink.core.api;

public interface ATCustomLoadListener {
    void onAdDataLoaded();
    void onAdCacheLoaded(BaseAd... ads);
    void onAdLoadError(String code, String msg);
}
