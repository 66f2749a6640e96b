// Stand-in for the Evvitra ad SDK (cn.evvitra.ad.inland): a template (express) native ad. After loading it
// renders its own view (the title, at the slot's size) and reports onAdRenderSuccess.
package cn.evvitra.ad.inland.core.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

public class EvvitraNativeExpressAd extends EvvitraNativeAd {
    private View expressView;

    public EvvitraNativeExpressAd(Context context, EvvitraSlotConfig config) {
        super(context, config);
    }

    public View getExpressView() {
        return expressView;
    }

    @Override
    protected void onLoaded() {
        TextView view = new TextView(context);
        view.setText(getTitle());
        view.setLayoutParams(new ViewGroup.LayoutParams((int) config.getWidth(), (int) config.getHeight()));
        registerView(view);
        expressView = view;
        listener.onAdRenderSuccess();
    }
}
