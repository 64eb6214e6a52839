package unnamed

/**
 * 针对当前 App 环境的配置项
 */
interface AppConfig {
    /**
     * 当前 App 的名称
     */
    var appName: String

    /**
     * 当前 App 是否属于调试数据
     */
    var isDebug: Boolean
}
