// Stand-in for the TopOn SDK (com.anythink): CustomNativeAd, a loaded native ad. TopOn sets the event
// listener, calls prepare(view) on the view it shows the ad in, or shows getAdMediaView() for an express ad.
package com.anythink.nativead.unitgroup.api;

import android.view.View;

import com.anythink.core.api.BaseAd;

public abstract class CustomNativeAd extends BaseAd {
    public static final String IS_AUTO_PLAY_KEY = "is_auto_play";

    public interface EventListener {
        void onAdImpressed();
        void onAdClicked();
    }

    public EventListener mEventListener;
    private String title;
    private String descriptionText;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescriptionText() { return descriptionText; }
    public void setDescriptionText(String text) { descriptionText = text; }

    public boolean isNativeExpress() {
        return false;
    }

    public View getAdMediaView(Object... args) {
        return null;
    }

    public void prepare(View view) {
    }

    public void notifyAdImpression() {
        if (mEventListener != null) mEventListener.onAdImpressed();
    }

    public void notifyAdClicked() {
        if (mEventListener != null) mEventListener.onAdClicked();
    }
}
