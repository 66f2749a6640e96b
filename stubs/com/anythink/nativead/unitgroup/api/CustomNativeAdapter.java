// Stand-in for the TopOn SDK (com.anythink): CustomNativeAdapter.
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

import java.util.HashMap;
import java.util.Map;

public abstract class CustomNativeAdapter extends ATBaseAdAdapter {
    public Map<String, Object> getNetworkInfoMap() {
        return new HashMap<>();
    }
}
