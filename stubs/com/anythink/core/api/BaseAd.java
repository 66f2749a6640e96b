// Stand-in for the TopOn SDK (com.anythink): BaseAd, the ad object an adapter hands to TopOn.
package com.anythink.core.api;

public abstract class BaseAd {
}
