/*
 * Moves a callback onto the Android main thread or onto a background IO thread, with an optional
 * delay. It compares the current looper with the main looper, so a callback that is already on the
 * right thread runs synchronously. Every public run method hands off to one of two private
 * launchers: delayRun resumes on Dispatchers.Main and delaySubRun runs on Dispatchers.IO. Both
 * launch in the supplied scope and fall back to GlobalScope when that scope is null, so a
 * lifecycle-bound scope cancels pending work but the fallback does not. The global methods skip
 * the thread check, always launch in GlobalScope and print any Exception the block throws instead
 * of passing it on.
 */
package com.sysato.taurus_base.utils

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoroutinesUtils {
    /**
     * The companion holds only stateless functions, so they are called as
     * CoroutinesUtils.runOnUiThread and the like and share no state.
     */
    companion object {

        /**
         * 在UI线程执行
         * @param scope CoroutineScope对象 默认：GlobalScope，
         * 特殊：业务需要在某个生命周期执行时生成的CoroutineScope
         * @param uiFun UI代码块
         */
        fun runOnUiThread(
            scope: CoroutineScope? = null,
            uiFun: () -> Unit
        ) {
            // On the main thread the block runs before this call returns; from any other thread it
            // is queued and this call returns at once.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                uiFun.invoke()
            } else {
                delayRun(scope, 0, uiFun)
            }
        }

        /**
         * 在子线程执行
         * @param scope CoroutineScope对象 默认：GlobalScope，
         * 特殊：业务需要在某个生命周期执行时生成的CoroutineScope
         * @param uiFun 函数回调
         */
        fun runOnSubThread(
            scope: CoroutineScope? = null,
            uiFun: () -> Unit
        ) {
            // Only a call made from the main thread is moved to IO; a call from any other thread,
            // IO or not, runs on that thread synchronously.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                uiFun.invoke()
            } else {
                delaySubRun(scope, 0, uiFun)
            }
        }

        /**
         * 在UI线程延迟执行
         * @param scope CoroutineScope对象 默认：GlobalScope，
         * 特殊：业务需要在某个生命周期执行时生成的CoroutineScope
         * @param delayTime 延时时间，为0时立即执行 否则延时执行
         * @param uiFun UI代码块
         */
        fun runOnUiThreadDelay(
            scope: CoroutineScope? = null,
            delayTime: Long = 0,
            uiFun: () -> Unit
        ) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // A zero or negative delay on the main thread runs inline; delay() treats
                // non-positive values as no wait, so the off-thread branch needs no such check.
                if (delayTime > 0) {
                    delayRun(scope, delayTime, uiFun)
                } else {
                    uiFun.invoke()
                }
            } else {
                // Off the main thread the block is always scheduled, even with a delay of 0,
                // because it must move to Main.
                delayRun(scope, delayTime, uiFun)
            }
        }

        /**
         * 在子线程延时执行
         * @param scope CoroutineScope对象 默认：GlobalScope，
         * 特殊：业务需要在某个生命周期执行时生成的CoroutineScope
         * @param delayTime 延时时间，为0时立即执行 否则延时执行
         * @param uiFun 函数回调
         */
        fun runOnSubThreadDelay(
            scope: CoroutineScope? = null,
            delayTime: Long = 0,
            uiFun: () -> Unit
        ) {
            // From a non-main thread a delay of 0 runs inline, while a delay of 500 launches on IO
            // and waits 500 ms there before running the block.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                if (delayTime > 0) {
                    delaySubRun(scope, delayTime, uiFun)
                } else {
                    uiFun.invoke()
                }
            } else {
                delaySubRun(scope, delayTime, uiFun)
            }
        }

        /**
         * 在UI线程执行
         * @param appCompatActivity AppCompatActivity Activity对象
         * @param uiFun UI代码块
         */
        fun runOnUiThreadActivity(
            appCompatActivity: AppCompatActivity,
            uiFun: () -> Unit
        ) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                uiFun.invoke()
            } else {
                // lifecycleScope ties the queued block to the activity: if the activity is
                // destroyed before the block runs, the scope is cancelled and the block is
                // dropped.
                delayRun(appCompatActivity.lifecycleScope, 0, uiFun)
            }
        }

        /**
         * 在子线程执行
         * @param appCompatActivity AppCompatActivity Activity对象
         * @param uiFun 函数回调
         */
        fun runOnSubThreadActivity(
            appCompatActivity: AppCompatActivity,
            uiFun: () -> Unit
        ) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                uiFun.invoke()
            } else {
                delaySubRun(appCompatActivity.lifecycleScope, 0, uiFun)
            }
        }

        /**
         * 在UI线程延迟执行
         * @param appCompatActivity AppCompatActivity Activity对象
         * @param delayTime 延时时间，为0时立即执行 否则延时执行
         * @param uiFun UI代码块
         */
        fun runOnUiThreadDelayActivity(
            appCompatActivity: AppCompatActivity,
            delayTime: Long = 0,
            uiFun: () -> Unit
        ) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (delayTime > 0) {
                    // Even on the main thread a positive delay goes through the scope, so the
                    // block is skipped if the activity is destroyed during the wait.
                    delayRun(appCompatActivity.lifecycleScope, delayTime, uiFun)
                } else {
                    uiFun.invoke()
                }
            } else {
                delayRun(appCompatActivity.lifecycleScope, delayTime, uiFun)
            }
        }

        /**
         * 在子线程延时执行
         * @param appCompatActivity AppCompatActivity Activity对象
         * @param delayTime 延时时间，为0时立即执行 否则延时执行
         * @param uiFun 函数回调
         */
        fun runOnSubThreadDelayActivity(
            appCompatActivity: AppCompatActivity,
            delayTime: Long = 0,
            uiFun: () -> Unit
        ) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                if (delayTime > 0) {
                    delaySubRun(appCompatActivity.lifecycleScope, delayTime, uiFun)
                } else {
                    uiFun.invoke()
                }
            } else {
                delaySubRun(appCompatActivity.lifecycleScope, delayTime, uiFun)
            }
        }

        /**
         * 延时在主线程执行
         * @param scope CoroutineScope对象
         * @param delayTime 延时时间
         * @param uiFun UI代码块
         */
        private fun delayRun(
            scope: CoroutineScope?,
            delayTime: Long,
            uiFun: () -> Unit
        ) {
            // Unconfined starts the coroutine in the caller's thread until delay suspends it, and
            // withContext(Main) then makes sure the block runs on the main thread. The elvis
            // branch is taken only when scope is null, because launch always returns a non-null
            // Job.
            scope?.launch(Dispatchers.Unconfined) {
                delay(delayTime)
                withContext(Dispatchers.Main) {
                    uiFun.invoke()
                }
            } ?: GlobalScope.launch(Dispatchers.Unconfined) {
                delay(delayTime)
                withContext(Dispatchers.Main) {
                    uiFun.invoke()
                }
            }
        }

        /**
         * 延时在子线程执行
         * @param scope CoroutineScope对象
         * @param delayTime 延时时间
         * @param uiFun UI代码块
         */
        private fun delaySubRun(
            scope: CoroutineScope?,
            delayTime: Long,
            uiFun: () -> Unit
        ) {
            // Both the delay and the block run on an IO pool thread; a null scope falls back to
            // GlobalScope, which no lifecycle cancels.
            scope?.launch(Dispatchers.IO) {
                delay(delayTime)
                uiFun()
            } ?: GlobalScope.launch(Dispatchers.IO) {
                delay(delayTime)
                uiFun()
            }
        }

        /**
         * 生成GlobalScope
         * @param childFun 要执行的代码块
         * @return Job
         */
        fun globalCoroutines(childFun: () -> Unit): Job {
            // With no dispatcher given, GlobalScope uses Dispatchers.Default, so the block runs on
            // a background thread rather than the main thread. The returned Job lets the caller
            // cancel it.
            return GlobalScope.launch {
                try {
                    childFun()
                } catch (ex: Exception) {
                    // Exceptions from the block are printed and swallowed, so the Job completes
                    // normally instead of failing.
                    ex.printStackTrace()
                }
            }
        }

        /**
         * 生成GlobalScope，后台线程执行
         * @param childFun 要执行的代码块
         * @return Job
         */
        fun globalSubCoroutines(childFun: () -> Unit): Job {
            // Same as globalCoroutines, but on Dispatchers.IO, which suits blocking calls.
            return GlobalScope.launch(Dispatchers.IO) {
                try {
                    childFun()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        /**
         * 生成GlobalScope
         * @param delayTime 执行代码块时延时的时间
         * @param childFun 要执行的代码块
         * @return Job
         */
        fun globalCoroutinesDelay(
            delayTime: Long, childFun: () -> Unit
        ): Job {
            return GlobalScope.launch {
                try {
                    // The delay sits inside the try, so cancelling the returned Job during the
                    // wait ends it without ever running the block.
                    delay(delayTime)
                    childFun()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        /**
         * 生成GlobalScope，后台线程执行
         * @param delayTime 执行代码块时延时的时间
         * @param childFun 要执行的代码块
         * @return Job
         */
        fun globalSubCoroutinesDelay(
            delayTime: Long, childFun: () -> Unit
        ): Job {
            // IO version of the delayed global launch: a delayTime of 1000 waits one second on an
            // IO thread before running the block.
            return GlobalScope.launch(Dispatchers.IO) {
                try {
                    delay(delayTime)
                    childFun()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
