// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): AdSlot, only the builder calls AdHelper makes.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    final String codeId;
    final String rewardName;
    final int rewardAmount;
    final String userId;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        rewardName = b.rewardName;
        rewardAmount = b.rewardAmount;
        userId = b.userId;
    }

    public static final class Builder {
        private String codeId, rewardName, userId;
        private int rewardAmount;

        public Builder setCodeId(String id) { codeId = id; return this; }
        /**
         * setAdLoadType and setOrientation keep nothing here, while the SDK's AdSlot.Builder
         * records both.
         */
        public Builder setAdLoadType(TTAdLoadType type) { return this; }
        public Builder setRewardName(String name) { rewardName = name; return this; }
        public Builder setRewardAmount(int amount) { rewardAmount = amount; return this; }
        public Builder setUserID(String id) { userId = id; return this; }
        public Builder setOrientation(int orientation) { return this; }
        public AdSlot build() { return new AdSlot(this); }
    }
}
