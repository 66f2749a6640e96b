// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): TTAdLoadType.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { LOAD, PRELOAD }
