// Stand-in for the Evvitra ad SDK (cn.evvitra.ad.inland): EvvitraAdError.
package cn.evvitra.ad.inland.core.config;

public final class EvvitraAdError {
    private final String code;
    private final String desc;

    public EvvitraAdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() { return code; }
    public String getDesc() { return desc; }
}
