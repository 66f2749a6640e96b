/*
 * Splits the parent's success path in two: load success stores the bid and signals that the data
 * has loaded, while the bid result and the cached ad reach TopOn only at render success.
 */
package cn.evvitra.ad.topon.adapter;

/**
 * Like EvvitraTopOnNativeLoadListener for template (express) ads, which reach TopOn only once the SDK has
 * rendered their view.
 */
public class EvvitraTopOnNativeExpressLoadListener extends EvvitraTopOnNativeLoadListener {

    public EvvitraTopOnNativeExpressLoadListener(EvvitraTopOnNativeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void onAdLoadSuccess(double price) {
        bidPrice = price / 100;
        if (null != loadListener) {
            loadListener.onAdDataLoaded();
        }
    }

    @Override
    public void onAdRenderSuccess() {
        report(true);
    }
}
