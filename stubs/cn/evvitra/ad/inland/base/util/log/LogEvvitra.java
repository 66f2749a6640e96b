// Stand-in for the Evvitra ad SDK (cn.evvitra.ad.inland): LogEvvitra, its logger.
package cn.evvitra.ad.inland.base.util.log;

import android.util.Log;

public final class LogEvvitra {
    public static void e(String msg) {
        Log.e("Evvitra", String.valueOf(msg));
    }
}
