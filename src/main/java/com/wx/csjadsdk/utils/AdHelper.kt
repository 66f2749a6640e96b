/*
 * Wraps the TTAdSdk ad SDK in one singleton that holds two flags, hasInit and hasStart, and these
 * set the order of calls: init, then startSdk, then ad loading. showRewardAd checks both flags and
 * TTAdSdk readiness. If any check fails, it starts the SDK first and re-enters itself. Otherwise
 * it builds an AdSlot, using "defaultUser" when userId is blank, loads the video through
 * getAdNative and shows it. The SDK's reward callbacks are mapped to the caller's onReward,
 * onError and onAdClose lambdas.
 */
package com.wx.csjadsdk.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

object AdHelper {

    private const val TAG = "AdHelper"

    private const val TT_APP_ID = "YOUR_TT_APP_ID"
    private const val TT_APP_NAME = "示例应用"

    /**
     * hasInit stores the Boolean that TTAdSdk.init returns, so a failed init leaves it false and a
     * later init call tries again. hasStart becomes true only in the start success callback and is
     * reset on failure.
     */
    private var hasInit = false
    private var hasStart = false

    /**
     * 初始化 SDK
     */
    fun init(context: Context, isDebug: Boolean = false) {
        if (hasInit) {
            Log.i(TAG, "SDK 已初始化")
            return
        }

        val config = TTAdConfig.Builder()
            .appId(TT_APP_ID)
            .appName(TT_APP_NAME)
            .supportMultiProcess(true)
            .useMediation(true)
            .debug(isDebug)
            .build()

        hasInit = TTAdSdk.init(context, config)
    }

    /**
     * 启动 SDK（必须在广告加载前调用）
     */
    fun startSdk(onSuccess: (() -> Unit)? = null, onFail: ((Int, String) -> Unit)? = null) {
        // Code 1100 comes from this helper, not the SDK, and is reported before TTAdSdk.start is
        // reached.
        if (!hasInit) {
            onFail?.invoke(1100, "未初始化SDK，请先进行初始化")
            return
        }

        // An already started SDK reports success at once, without calling TTAdSdk.start again.
        if (hasStart) {
            Log.i(TAG, "SDK 已启动")
            onSuccess?.invoke()
            return
        }

        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                Log.i(TAG, "SDK 启动成功")
                hasStart = true
                onSuccess?.invoke()
            }

            override fun fail(code: Int, msg: String?) {
                Log.e(TAG, "SDK 启动失败: $code, $msg")
                hasStart = false
                onFail?.invoke(code, msg ?: "未知错误")
            }
        })
    }

    /**
     * 显示激励广告（自动启动 SDK）
     * @param context 上下文
     * @param adCodeId 广告位 ID
     * @param rewardName 奖励名称，默认 "金币"
     * @param rewardAmount 奖励数量，默认 100
     * @param userId 用户 ID
     * @param onReward 奖励发放成功回调
     * @param onError 错误回调
     */
    fun showRewardAd(
        context: Context,
        adCodeId: String,
        rewardName: String = "金币",
        rewardAmount: Int = 100,
        userId: String,
        onAdClose: (() -> Unit)? = null,
        onReward: (() -> Unit)? = null,
        onError: ((Int, String) -> Unit)? = null
    ) {
        // 如果未初始化或未启动 SDK，先启动
        if (!hasInit || !hasStart || !isReady()) {
            // Re-enters showRewardAd with the same arguments once startSdk reports success and the
            // SDK is ready; a started SDK that is not ready (1101, from this helper) or a start
            // failure goes to onError, and no ad is loaded.
            startSdk({
                if (isReady()) showRewardAd(context, adCodeId, rewardName, rewardAmount, userId, onAdClose, onReward, onError)
                else onError?.invoke(1101, "SDK 未就绪")
            }, { code, msg ->
                onError?.invoke(code, msg)
            })
            return
        }

        // AdSlot 构建
        val adSlot = AdSlot.Builder()
            .setCodeId(adCodeId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setRewardName(rewardName)
            .setRewardAmount(rewardAmount)
            .setUserID(if (userId.isBlank()) "defaultUser" else userId)
            .setOrientation(1) // 竖屏广告
            .build()

        // 获取 adNative 并加载广告
        getAdNative(context).loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            // A load failure passes the SDK's code and message straight to the caller's onError.
            override fun onError(code: Int, msg: String) {
                Log.e(TAG, "激励广告加载失败: ${code} ${msg}")
                onError?.invoke(code, msg)
            }

            // The listener and the show call both use safe calls, so a null ad means none of
            // onAdClose, onReward or onError is ever invoked.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                Log.i(TAG, "激励广告加载成功")
                ad?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        Log.d(TAG, "激励广告展示")
                    }

                    override fun onAdVideoBarClick() {
                        Log.d(TAG, "激励广告被点击")
                    }

                    // The close callback fires regardless of the reward outcome, so a caller may
                    // get onReward or onError, then onAdClose, for the same ad.
                    override fun onAdClose() {
                        Log.d(TAG, "激励广告关闭")
                        onAdClose?.invoke()
                    }

                    override fun onVideoComplete() {
                        Log.d(TAG, "激励视频播放完成")
                    }

                    override fun onVideoError() {
                        Log.e(TAG, "激励视频播放出错")
                    }

                    override fun onSkippedVideo() {
                        Log.d(TAG, "用户跳过激励视频")
                    }

                    override fun onRewardArrived(
                        isReward: Boolean,
                        rewardType: Int,
                        customData: Bundle?
                    ) {
                        Log.d(TAG, "onRewardArrived: isReward=$isReward, rewardType=$rewardType, customData=$customData")

                        // isSSV is null when customData is null. The == true test below sends null
                        // and false alike to the non-SSV branch.
                        val isSSV = customData?.getBoolean("isGroMoreServerSideVerify", false)

                        if (isSSV == true) {
                            // Missing keys fall back to -1 for reason, "0.0" for ecpm and 0 for
                            // errorCode, so a failed verification with no errorCode key reaches
                            // onError with code 0.
                            val reason = customData.getInt("reason", -1)
                            val serverReward = customData.getString("ecpm", "0.0")
                            val errorCode = customData.getInt("errorCode", 0)
                            // The takeIf and elvis pair replace both a null and a blank stored
                            // message with the default text, so onError never gets an empty
                            // message here.
                            val errorMsg = customData.getString("errorMsg", "领取奖励失败")?.takeIf { it.isNotBlank() } ?: "领取奖励失败"
                            val transId = customData.getString("transId") ?: ""
                            val adn = customData.getString("adnName") ?: ""

                            // In SSV mode the reward depends only on isReward; the extra fields
                            // are used only for logging and for the error callback.
                            if (isReward) {
                                Log.i(TAG, "✅ 服务端验证成功，奖励到账，transId=$transId，adn=$adn，ecpm=$serverReward")
                                onReward?.invoke()
                            } else {
                                val errorLog = """
                                    ❌ GroMore服务端验证失败
                                    -> isSSV        = $isSSV
                                    -> reason       = $reason
                                    -> errorCode    = $errorCode
                                    -> errorMsg     = $errorMsg
                                    -> transId      = $transId
                                    -> adn          = $adn
                                    -> ecpm          = $serverReward
                                """.trimIndent()
                                Log.e(TAG, errorLog)

                                // These four codes only add a warning log line; onError is still
                                // called below for them, just as for any other code.
                                if (errorCode in listOf(40001, 40002, 50001, 50002)) {
                                    Log.w(TAG, "⚠️ GroMore 请求异常，媒体可自定义是否发奖")
                                }

                                onError?.invoke(errorCode, errorMsg)
                            }
                        } else {
                            // Without server-side verification data, isReward alone decides
                            // between onReward and onError.
                            if (isReward) {
                                Log.i(TAG, "✅ 非SSV模式下奖励到账")
                                onReward?.invoke()
                            } else {
                                // Code -1 comes from this helper and marks a reward failure that
                                // has no SDK detail.
                                Log.e(TAG, "❌ 非SSV模式下奖励失败，无法识别详细信息")
                                onError?.invoke(-1, "奖励失败（非SSV）")
                            }
                        }
                    }

                    // This callback only logs; rewards are delivered only through onRewardArrived.
                    @Deprecated("已废弃，使用 onRewardArrived 替代")
                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                        Log.i(TAG, "激励广告奖励验证-rewardVerify:${rewardVerify}-errorCode:${errorCode}-errorMsg:${errorMsg}")
                    }
                })

                // A context that is not an Activity is passed on as null, since as? yields null
                // rather than throwing.
                ad?.showRewardVideoAd(context as? Activity)
            }

            // The ad is shown from onRewardVideoAdLoad, so both cache callbacks only log.
            override fun onRewardVideoCached() {
                Log.d(TAG, "激励广告已缓存")
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                Log.d(TAG, "激励广告已缓存（带广告对象）")
            }
        })
    }

    /**
     * 判断 SDK 是否准备就绪
     */
    fun isReady(): Boolean = TTAdSdk.isSdkReady()

    // 获取广告管理类。
    fun getManager(): TTAdManager  {
        return TTAdSdk.getAdManager()
    }

    // 用来加载广告。
    public fun getAdNative(context: Context): TTAdNative {
        // Each call builds a new TTAdNative from the manager, and showRewardAd makes one for every
        // ad request.
        return getManager().createAdNative(context);
    }
}
