// Stand-in for the Evvitra ad SDK (cn.evvitra.ad.inland): EvvitraSlotConfig, a slot id and its ad size.
package cn.evvitra.ad.inland.core.config;

/**
 * Keeps only the slot id and size; setTolerateTime and setImageScale ignore their arguments here.
 */
public final class EvvitraSlotConfig {
    private final String slotID;
    private final float width, height;

    private EvvitraSlotConfig(Builder b) {
        slotID = b.slotID;
        width = b.width;
        height = b.height;
    }

    public String getSlotID() { return slotID; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }

    public static final class Builder {
        private String slotID;
        private float width, height;

        public Builder setSlotID(String id) { slotID = id; return this; }
        public Builder setSize(float w, float h) { width = w; height = h; return this; }
        public Builder setTolerateTime(float seconds) { return this; }
        public Builder setImageScale(int scale) { return this; }
        public EvvitraSlotConfig build() { return new EvvitraSlotConfig(this); }
    }
}
