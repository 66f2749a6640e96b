/*
 * Both TopOn entry points, the bidding request and the plain load, follow the same path: they
 * validate the context and server config, resolve the placement id, initialise the Evvitra SDK,
 * read the autoplay and express flags, and call startLoad. Any failure before the loader starts is
 * reported through notifyATLoadFail with an empty error code. placementId and the two flags are
 * instance state that is overwritten by the latest request and later read by the getters. Results
 * after that point come back through the loader and the wrapper listener built in startLoad.
 */
package cn.evvitra.ad.topon.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;

import java.util.Map;

/**
 * TopOn native adapter that checks the server config, starts the Evvitra SDK and hands loading to an
 * express or non-express loader, chosen again on each request.
 */
public class EvvitraTopOnNativeAdapter extends CustomNativeAdapter {

    /**
     * Loader for the current request, either express or non-express; replaced by startLoad on
     * every request and set to null by destory.
     */
    private EvvitraTopBaseNative evvitraTopBaseNative;

    /**
     * 广告位 id
     */
    private String placementId = "";
    /**
     * 广告类型
     */
    private String unitType = "";
    /**
     * 信息流 是否自动播放
     */
    private boolean isAutoPlay = false;
    /**
     * 信息流 是否为模板渲染
     */
    public boolean isNativeExpress = false;

    /**
     * 竞价请求
     */
    private void startBid(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        try {
            // A null serverExtra is rejected here, so the later reads of serverExtra do not need
            // their own null checks.
            if (context == null || serverExtra == null) {
                notifyATLoadFail("", "The context or serverExtra of Evvitra can not be null");
                return;
            }
            // The placement id is stored before it is checked, so an empty result still replaces
            // the previous value returned by getNetworkPlacementId.
            placementId = EvvitraTopOnPlacementHelper.getPlacementId(serverExtra);
            if (TextUtils.isEmpty(placementId)) {
                notifyATLoadFail("", "The slot_ID of Evvitra can not be null.");
                return;
            }
            // Initialisation uses the application context rather than the caller's, and passes the
            // mUserId inherited from the adapter base class.
            EvvitraTopOnInitManager.getInstance().initSDKConfig(context.getApplicationContext(), serverExtra,mUserId);
            LogEvvitra.e("EvvitraTopOnNativeAdapter startBiddingRequest placementId=" + placementId + " this=" + this);
            try {
                // Boolean.parseBoolean gives true only for the text "true" in any letter case. For
                // example, a value of "1" or "yes" leaves isAutoPlay false.
                if (serverExtra.get(CustomNativeAd.IS_AUTO_PLAY_KEY) != null) {
                    Object obj = serverExtra.get(CustomNativeAd.IS_AUTO_PLAY_KEY);
                    if (obj != null) {
                        isAutoPlay = Boolean.parseBoolean(obj.toString());
                    }
                }
            } catch (Exception e) {
                LogEvvitra.e("EvvitraTopOnNativeAdapter startBiddingRequest IS_AUTO_PLAY_KEY Exception=" + e);
            }
            try {
                // equals compares against the String "1", so only that exact string enables
                // express mode. An Integer 1, "true" or a missing key all give false.
                isNativeExpress = "1".equals(serverExtra.get("native_express"));
            } catch (Exception e) {
                LogEvvitra.e("EvvitraTopOnNativeAdapter startBiddingRequest NATIVE_EXPRESS_KEY Exception=" + e);
            }
            startLoad(context, placementId, isNativeExpress);
        } catch (Throwable e) {
            LogEvvitra.e("EvvitraTopOnNativeAdapter startBid Throwable=" + e.getMessage());
            notifyATLoadFail("", e.getMessage());
        }
    }

    /**
     * 获取竞价价格 回调
     */
    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        // Returns true whatever happens inside startBid; the outcome is delivered later through
        // notifyATLoadFail or the loader's callbacks.
        startBid(context, serverExtra, localExtra);
        return true;
    }

    /**
     * 加载广告
     */
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // Repeats the same validation and flag parsing as startBid, so a change to one should be
        // mirrored in the other.
        try {
            if (context == null || serverExtra == null) {
                notifyATLoadFail("", "The context or serverExtra of Evvitra can not be null");
                return;
            }
            placementId = EvvitraTopOnPlacementHelper.getPlacementId(serverExtra);
            if (TextUtils.isEmpty(placementId)) {
                notifyATLoadFail("", "The slot_ID of Evvitra can not be null.");
                return;
            }
            EvvitraTopOnInitManager.getInstance().initSDKConfig(context.getApplicationContext(), serverExtra,mUserId);
            LogEvvitra.e("EvvitraTopOnNativeAdapter loadCustomNetworkAd");
            LogEvvitra.e("EvvitraTopOnNativeAdapter unit_id = " + placementId + " this=" + this);
            try {
                if (serverExtra.get(CustomNativeAd.IS_AUTO_PLAY_KEY) != null) {
                    Object obj = serverExtra.get(CustomNativeAd.IS_AUTO_PLAY_KEY);
                    if (obj != null) {
                        isAutoPlay = Boolean.parseBoolean(obj.toString());
                    }
                }
            } catch (Exception e) {
                LogEvvitra.e("EvvitraTopOnNativeAdapter loadCustomNetworkAd IS_AUTO_PLAY_KEY Exception=" + e);
            }
            try {
                isNativeExpress = "1".equals(serverExtra.get("native_express"));
            } catch (Exception e) {
                LogEvvitra.e("EvvitraTopOnNativeAdapter loadCustomNetworkAd NATIVE_EXPRESS_KEY Exception=" + e);
            }
            startLoad(context, placementId, isNativeExpress);
        } catch (Throwable e) {
            LogEvvitra.e("EvvitraTopOnNativeAdapter loadCustomNetworkAd Throwable=" + e.getMessage());
            notifyATLoadFail("", e.getMessage());
        }
    }

    /**
     * 请求广告
     */
    private void startLoad(Context context, String placementId, boolean isNativeExpress) {
        LogEvvitra.e("EvvitraTopOnNativeAdapter startLoad isNativeExpress=" + isNativeExpress + " (null==mBiddingListener)=" + (null == mBiddingListener) + " (null==mLoadListener)=" + (null == mLoadListener));
        // Each call replaces evvitraTopBaseNative with a new loader. The wrapper listener receives
        // this adapter so that results come back to it.
        if (isNativeExpress){
            evvitraTopBaseNative = new EvvitraTopBaseNativeExpress();
            evvitraTopBaseNative.load(context, placementId, mBiddingListener, mLoadListener, new EvvitraTopOnNativeExpressLoadListener(this));
        }else {
            evvitraTopBaseNative = new EvvitraTopBaseNativeAd();
            evvitraTopBaseNative.load(context, placementId, mBiddingListener, mLoadListener, new EvvitraTopOnNativeLoadListener(this));
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void destory() {
        // Only drops the reference held by this adapter; no method is called on the loader itself.
        LogEvvitra.e("EvvitraTopOnNativeAdapter destory");
        if (null != evvitraTopBaseNative) {
            evvitraTopBaseNative = null;
        }
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return super.getNetworkInfoMap();
    }

    @Override
    public String getNetworkName() {
        return EvvitraTopOnInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        // Returns the id from the latest request, or "" if none has run yet.
        return placementId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return EvvitraTopOnInitManager.getInstance().getNetworkVersion();
    }

    /**
     * 数据同意接口，表示是否同意 GDPR 数据信息协议
     *
     * @param result 同意或者不同意
     */
    @Override
    public boolean setUserDataConsent(Context context, boolean result, boolean isEEA) {
        // Consent is passed straight to the shared init manager, so it is not kept per adapter.
        return EvvitraTopOnInitManager.getInstance().setUserDataConsent(context, result, isEEA);
    }

}
