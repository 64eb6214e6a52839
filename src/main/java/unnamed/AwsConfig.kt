package unnamed

import android.content.Context
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.regions.Regions

/**
 * Amazon AWS 基础配置项
 */
interface AwsConfig {
    /**
     * AWS 证书配置流程
     * @param context 当前 App Context
     */
    fun getAwsCredentialsProvider(context: Context): AWSCredentialsProvider?

    /**
     * AWS 的地域
     */
    val region: Regions

    /**
     * 根据数据采集类型以及环境来获取数据的流名称。
     *
     * @param logType 当前数据采集的类型
     * @param env 当前环境
     * @return 获取当前采集指定的流名称
     */
    fun getStreamName(logType: String, env: String): String
}
