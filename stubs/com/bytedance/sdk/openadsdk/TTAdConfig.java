// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): TTAdConfig, only the members AdHelper calls.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    final String appId;

    private TTAdConfig(String appId) {
        this.appId = appId;
    }

    public static final class Builder {
        private String appId;

        public Builder appId(String appId) { this.appId = appId; return this; }
        /**
         * These four settings are dropped here, while the SDK's builder keeps them for init.
         */
        public Builder appName(String appName) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder useMediation(boolean use) { return this; }
        public Builder debug(boolean debug) { return this; }
        public TTAdConfig build() { return new TTAdConfig(appId); }
    }
}
