/*
 * Sends the user to the login activity at most once per cycle. redirectToLoginIfNeeded skips the
 * call if the given activity is already the login class. Otherwise it checks a flag and a 2000 ms
 * window under a lock and sets both, then logs the user out, posts event 10001 and starts the
 * login activity by reflection. Once init has registered this object as lifecycle callbacks, the
 * flag is cleared when the login activity is destroyed or when any other activity resumes; without
 * init the flag stays set and every later redirect is skipped.
 */
package com.garsatix.lib_common.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garsatix.lib_base.bean.EventMessage
import com.garsatix.lib_base.util.EventBusUtil
import com.garsatix.lib_common.config.UserInfo
import com.youth.banner.util.LogUtils

/**
 * 登录页统一跳转管理
 */
object LoginRedirectManager : Application.ActivityLifecycleCallbacks {

    /**
     * Minimum gap between redirects, even after reset clears the flag; a redirect at t=1000 blocks
     * calls until t=3000, where the difference of 2000 is no longer below the limit.
     */
    private const val REDIRECT_COOLDOWN_MS = 2000L
    private const val LOGIN_ACTIVITY_NAME = "com.dorvoria.wxj.activity.LoginVerificationCodeActivity"

    /**
     * reset writes this outside the lock, and volatile makes that write visible to the check
     * inside synchronized.
     */
    @Volatile
    private var hasRedirected = false
    private var lastRedirectTime = 0L

    /**
     * 初始化，需要在 Application 中调用
     */
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * 统一跳转登录页（内部会做防重）
     */
    fun redirectToLoginIfNeeded(activity: Activity) {
        // 如果当前正好在登录页，不执行跳转
        if (activity.javaClass.name == LOGIN_ACTIVITY_NAME) {
            LogUtils.i("当前已是登录页，跳过跳转")
            return
        }

        val currentTime = System.currentTimeMillis()
        // Checking and setting in one locked block stops two concurrent callers from both passing
        // the guard.
        synchronized(this) {
            if (hasRedirected || (currentTime - lastRedirectTime) < REDIRECT_COOLDOWN_MS) {
                LogUtils.i("跳转冷却中或已跳转过，跳过")
                return
            }
            hasRedirected = true
            lastRedirectTime = currentTime
        }

        LogUtils.i("执行跳转登录页")
        // 退出登录业务
        UserInfo.exitLogin()
        // 10001：通知跳转登录页
        EventBusUtil.sendEvent(EventMessage(10001))
        // 安全跳转
        startLoginActivitySafely(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity.javaClass.name == LOGIN_ACTIVITY_NAME) {
            LogUtils.i("登录页销毁，重置跳转状态")
            reset()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // When any non-login activity resumes, the flag is cleared, so the next redirect is
        // limited only by the cooldown.
        if (activity.javaClass.name != LOGIN_ACTIVITY_NAME) {
            LogUtils.i("非登录页恢复，重置跳转状态")
            reset()
        }
    }

    // 其他生命周期空实现
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    private fun reset() {
        hasRedirected = false
    }

    /**
     * 安全跳转登录页（通过类名反射加载，失败时只记录日志）
     */
    private fun startLoginActivitySafely(context: Context) {
        try {
            val clazz = Class.forName(LOGIN_ACTIVITY_NAME)
            val intent = Intent(context, clazz).apply {
                // NEW_TASK lets startActivity work when the Context is not an activity, and
                // CLEAR_TOP closes activities above an existing login instance.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtils.i("跳转登录页失败: ${e.message}")
        }
    }
}
