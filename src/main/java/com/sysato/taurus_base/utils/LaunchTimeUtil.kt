/*
 * Measures app launch time from SystemClock.elapsedRealtime stamps held in companion-object state
 * that all callers share. The expected order is recordApplicationStart (cold launches only), then
 * recordSplashStart and recordRealFirstActivityStart, then judgeWarmLaunch before report is called
 * on the first real page. report sends at most one metric per launch through LogRouter and picks
 * reportCold or reportWarm by type. Every path through it clears the timestamps, so the next
 * launch in the same process starts again from -1.
 */
package com.sysato.taurus_base.utils

import android.os.SystemClock
import com.sysato.utils.LogRouter
import com.sysato.utils.LogUtils
import com.sysato.utils.param.SliParams

/**
 * 启动耗时统计。依据：Time To Display: The time it takes for applications to generate the first screen,
 * which represents the user's perception of startup speed.
 */
class LaunchTimeUtil {
    companion object {
        // Application 启动时间
        var t0 = -1L
        // Splash 启动时间
        var t1 = -1L
        // 首个有效页面启动时间
        var t2 = -1L
        /**
         * Set by dropIt to stop the next report. Only the warm branch of judgeWarmLaunch clears
         * it.
         */
        var isDrop = false
        /**
         * Set at the start of report, before any check, so a launch with missing or oversized
         * timings still counts as reported. Only the warm branch of judgeWarmLaunch clears it.
         */
        var isReport = false

        /**
         * Once set, it applies to every later report in this process, because nothing here clears
         * it.
         */
        var isNeedReduceSplashDelay = false
        /**
         * Sent as b_type, and it keeps the last recorded value across launches because
         * resetTimeData does not touch it.
         */
        var businessType = "NORMAL"

        // 暖冷启动状态
        var type = "cold"

        fun recordApplicationStart() {
            t0 = SystemClock.elapsedRealtime()
        }

        fun recordSplashStart() {
            t1 = SystemClock.elapsedRealtime()
        }

        fun recordRealFirstActivityStart() {
            t2 = SystemClock.elapsedRealtime()
        }

        /**
         * 一些特殊情况下，需要清理上报脏数据
         */
        fun dropIt(reason: String) {
            LogUtils.d("LaunchTimeUtil","type=$type, dropIt because: $reason")
            isDrop = true
        }

        /**
         * 设置业务上具体的打开方式
         */
        fun recordBusinessType(type: String) {
            LogUtils.d("LaunchTimeUtil","type=${Companion.type}, businessType=$type")
            businessType = type
        }

        /**
         * splash 有额外延迟，统计时扣除 1500ms
         */
        fun needReduceSplashDelay() {
            LogUtils.d("LaunchTimeUtil","type=$type, needReduceSplashDelay")
            isNeedReduceSplashDelay = true;
        }

        /**
         * 判断冷/暖启动
         */
        fun judgeWarmLaunch() {
            // t0 is still -1 only when recordApplicationStart has not run since the last report
            // reset it. The warm branch also clears isReport and isDrop so that this launch can
            // report again.
            if(t0 == -1L) {
                LogUtils.d("LaunchTimeUtil","judgeWarmLaunch, is warm launch")
                isReport = false
                isDrop = false
                type = "warm"
            }else {
                type = "cold"
                LogUtils.d("LaunchTimeUtil","judgeWarmLaunch, is cold launch")
            }
        }

        /**
         * 需要在第一个有效页面上调用进行上报，pageName 表示当前的页面
         */
        fun report(pageName: String) {
            if(isDrop || isReport) {
                LogUtils.d("LaunchTimeUtil","not report, type=$type, because: isDrop=$isDrop or isReport=$isReport")
                resetTimeData()
                return
            }
            // Marked before the timestamp checks, so a rejected launch is not retried by a later
            // page.
            isReport = true
            if(type == "warm") {
                if(t1 == -1L || t2 == -1L) {
                    LogUtils.d("LaunchTimeUtil","not report, type=$type, t1=-1 or t2=$t2")
                    resetTimeData()
                    return
                }
                reportWarm(pageName);
            }else {
                if(t0 == -1L || t1 == -1L || t2 == -1L) {
                    LogUtils.d("LaunchTimeUtil","not report, type=$type, because: t0=$t0 or t1=-1 or t2=$t2")
                    resetTimeData()
                    return
                }
                reportCold(pageName);
            }
            // Runs after a normal report; the rejection branches reset on their own before
            // returning.
            resetTimeData()
        }

        private fun reportCold(pageName: String) {
            // Example with the delay flag set: t0=1000, t1=1800 and t2=4300 give applicationTime
            // 800, splashTime 4300-1800-1500=1000 and totalTime 4300-1000-1500=1800.
            val splashDelay: Long = if(isNeedReduceSplashDelay) 1500L else 0L
            val applicationTime = t1 - t0
            val splashTime = t2 - t1 - splashDelay;
            val totalTime = t2 - t0 - splashDelay
            // A launch whose adjusted total exceeds 30000 ms is discarded instead of reported.
            if(totalTime > 30000) {
                LogUtils.d("LaunchTimeUtil","not report, type=$type, because too long, applicationTime=$applicationTime, splashTime=$splashTime, totalTime=$totalTime")
                resetTimeData()
                return;
            }
            var map = mutableMapOf<String, String>(
                "t_a" to applicationTime.toString(),
                "t_b" to splashTime.toString(),
                "t_t" to totalTime.toString(),
                "p_n" to pageName,
                "b_type" to businessType,
                "type" to type
            )
            LogUtils.d("LaunchTimeUtil","report it, type=$type, data: " + map)
            // The gauge carries only applicationTime; the splash and total times travel in the
            // data properties.
            LogRouter.metric(
                "event_taurus_launch",
                SliParams().setSliGaugeParams(
                    "event_taurus_launch/coldTime",
                    applicationTime.toFloat())
                    .putDataProperties(map)
            )
        }

        private fun reportWarm(pageName: String) {
            val splashDelay: Long = if(isNeedReduceSplashDelay) 1500L else 0L
            // A warm launch has no application phase, so t_a is sent as 0 and t_t equals the
            // splash time. For example, t1=5000 and t2=6200 without the delay flag give 1200 for
            // both.
            val splashTime = t2 - t1 - splashDelay
            if(splashTime > 30000) {
                LogUtils.d("LaunchTimeUtil","not report, type=$type, because too long, totalTime=$splashTime")
                resetTimeData()
                return;
            }
            val map = mutableMapOf<String, String>(
                "t_a" to "0",
                "t_b" to splashTime.toString(),
                "t_t" to splashTime.toString(),
                "p_n" to pageName,
                "b_type" to businessType,
                "type" to type
            )
            LogUtils.d("LaunchTimeUtil","report it, type=$type, data: " + map)
            LogRouter.metric(
                "event_taurus_launch",
                SliParams().setSliGaugeParams(
                    "event_taurus_launch/warmTime",
                    splashTime.toFloat())
                    .putDataProperties(map)
            )
        }

        /**
         * Clears only the timestamps; the flags, businessType and type are left to judgeWarmLaunch
         * and the setters.
         */
        private fun resetTimeData() {
            t0 = -1L
            t1 = -1L
            t2 = -1L
        }
    }
}
