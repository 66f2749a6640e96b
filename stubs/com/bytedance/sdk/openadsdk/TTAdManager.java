// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): TTAdManager, only createAdNative.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
