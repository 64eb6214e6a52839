/*
 * Blocks flushing while the device is offline or while the current network type fails the bitmask
 * policy checked by NetworkUtils.
 */
package unnamed

import android.content.Context
import com.sysato.android.logger.DebugLogger

/**
 * 根据网络状态判断是否发送数据的默认策略
 */
class LogFlushStrategy(val context: Context) : FlushStrategy {
    companion object {
        private val TAG = "DefaultFlushStrategy"
    }

    /**
     * 网络上传策略（位掩码），默认为 0b00011110
     */
    var flushNetworkPolicy: Int = 30

    /**
     * 网络不可用或当前网络类型不符合上传策略时不上报数据。
     *
     * @return true 表示不进行上报数据，否则表示进行数据上报
     */
    override fun notFlush(): Boolean {
        var network: String

        // 判断当前网络是否可用
        if (!NetworkUtils.isNetworkAvailable(context)) {
            DebugLogger.i(TAG, "network unavailable，不发送数据！")
            return true
        }

        // 获取当前网络的类型
        network = NetworkUtils.networkType(context)
        // flushNetworkPolicy is read on every call, so a new value takes effect at the next check
        // without recreating the strategy.
        if (!NetworkUtils.isShouldFlush(network, flushNetworkPolicy)) {
            DebugLogger.i(TAG, "您当前网络为 $network，无法发送数据，请确认您的网络发送策略！")
            return true
        }
        return false
    }
}
