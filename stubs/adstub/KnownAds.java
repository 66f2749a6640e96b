// Shared by the ad SDK stand-ins (Pangle, Evvitra): the ad server they stand for is this list of known
// app/slot ids, manifest meta-data "ad.known_ids" = "id" or "id:price in fen", comma-separated.
package adstub;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class KnownAds {
    /** The price of a known id (0 when none is given), or -1 for an id the list lacks. */
    public static double price(Context context, String id) {
        Bundle meta;
        try {
            meta = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
        String list = meta == null ? null : meta.getString("ad.known_ids");
        if (list == null || id == null || id.isEmpty()) return -1;
        for (String entry : list.split(",")) {
            String[] p = entry.trim().split(":");
            if (p[0].equals(id)) return p.length > 1 ? Double.parseDouble(p[1]) : 0;
        }
        return -1;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
