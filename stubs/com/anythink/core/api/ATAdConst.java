// Stand-in for the TopOn SDK (com.anythink): ATAdConst, only CURRENCY.
package com.anythink.core.api;

public final class ATAdConst {
    public enum CURRENCY { USD, RMB }
}
