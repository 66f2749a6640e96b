// Stand-in for the Evvitra ad SDK (cn.evvitra.ad.inland): EvvitraBidderSource, who won an auction.
package cn.evvitra.ad.inland.base.adapter;

public enum EvvitraBidderSource { OtherReason }
