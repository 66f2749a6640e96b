/*
 * Turns TopOn's slot_id entry into the slot id that load passes on, with surrounding blanks
 * removed, so " 42 " yields "42".
 */
package cn.evvitra.ad.topon.adapter;

import java.util.Map;

/**
 * Reads the Evvitra slot id from TopOn's server config ("slot_id"); "" when it is missing.
 */
public class EvvitraTopOnPlacementHelper {

    public static String getPlacementId(Map<String, Object> serverExtra) {
        Object id = serverExtra.get("slot_id");
        return id == null ? "" : id.toString().trim();
    }
}
