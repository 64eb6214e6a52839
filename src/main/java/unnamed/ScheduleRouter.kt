/*
 * Sends named method calls to Flutter modules through a shared bridge channel; each helper fixes a
 * module and method name and forwards its argument to call, which hands everything to the bridge.
 */
package unnamed

import com.sysato.flutter.plugin.bridge.BridgeChannel
import io.flutter.plugin.common.MethodChannel

object ScheduleRouter {
    /**
     * JvmOverloads lets Java callers omit the argument and the callback; by default the argument
     * is an empty string and the callback ignores success, error and not-implemented replies.
     */
    @JvmOverloads
    fun call(
            module: String, method: String, arg: Any? = "", result: MethodChannel.Result? = object :
                    MethodChannel.Result {
                override fun success(result: Any?) {

                }

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {


                }

                override fun notImplemented() {
                }

            }
    ) {
        // The result is passed as given, so an explicit null reaches the bridge unchanged.
        BridgeChannel.instance.invoke(module, method, arg, result)
    }

    //定义在native的方法
    fun didLogout() {
        val module = "FlutterUser"
        val method = "didLogout"
        // No argument is given here, so the bridge receives the empty-string default.
        call(module, method)
    }

    //定义在native的方法，更新java内部数据信息
    fun update(map: Map<String, Any?>?) {
        val module = "FlutterUser"
        val method = "updateBaseInfo"
        call(module, method, map)
    }

    fun callPush(pushInfoStr: String) {
        val module = "FlutterPush"
        val method = "notifyPushInfo"
        call(module, method, pushInfoStr)
    }

    fun callTrainingStateDidChange(map: Map<Any, Any?>?) {
        val module = "FlutterDeviceManager"
        val method = "trainingStateDidChange"
        call(module, method, map)
    }

    /**
     * 发送动态
     */
    fun callSendDynamicInfo(map: Map<Any, Any?>?, result: MethodChannel.Result) {
        val module = "FlutterCommunity"
        val method = "sendDynamic"
        // Unlike the other helpers, the caller supplies the result callback to receive Flutter's
        // reply.
        call(module, method, map, result)
    }

    /**
     * 通知flutter刷新教练社区动态列表
     */
    fun updateCoachCommunityList() {
        val module = "FlutterCommunity"
        val method = "updateCoachCommunityList"
        call(module, method)
    }

    /**
     * 告诉flutter 刷新课程详情页面
     */
    fun refreshCourseDetail(courseId: Long) {
        val module = "FlutterDataSyncManager"
        val method = "refreshCourseDetail"
        call(module, method, courseId)
    }

    //详情页面收藏或者取消收藏
    fun notifyFavoriteChange(map: Map<Any, Any?>?) {
        val module = "FlutterDataSyncManager"
        val method = "notifyFavoriteChange"
        call(module, method, map)
    }

    //滑动到指定位置
    fun callScrollToCard(cardName: String) {
        val module = "explore_tab"
        val method = "scrollToCard"
        call(module, method, cardName)
    }
}
