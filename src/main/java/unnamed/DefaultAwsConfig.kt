/*
 * Supplies the default AWS setup: a Cognito caching credentials provider built from a fixed
 * identity pool ID and the US_WEST_2 region, plus stream names derived from log type and
 * environment.
 */
package unnamed

import android.content.Context
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Regions
import java.util.Locale

/**
 * 默认 DefaultAwsConfig
 */
internal class DefaultAwsConfig : AwsConfig {
    companion object {
        /**
         * 默认的 Identity Pool ID
         */
        val DEFAULT_IDENTITY_POOL_ID = "us-west-2:YOUR_IDENTITY_POOL_ID"
    }

    override fun getAwsCredentialsProvider(context: Context): CognitoCachingCredentialsProvider {
        return CognitoCachingCredentialsProvider(
            context,
            DEFAULT_IDENTITY_POOL_ID,
            region
        )
    }

    override val region: Regions
        get() = Regions.US_WEST_2

    /**
     * 流名称格式为 app_${logType}_${env}，统一转为小写。
     * 也可以不采用默认实现方式，完全可以定制。
     *
     * @param logType 当前数据采集的类型
     * @param env 当前环境
     * @return 获取当前采集指定的流名称
     */
    override fun getStreamName(logType: String, env: String): String {
        // For example, logType "Click" with env "PROD" gives "app_click_prod"; the lowercasing
        // does not depend on the device locale.
        return "app_${logType}_${env}".lowercase(Locale.ROOT)
    }
}
