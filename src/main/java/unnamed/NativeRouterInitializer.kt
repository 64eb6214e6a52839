/*
 * Installs the native route table at launch: each sysato://page/<key> link opens the screen whose
 * ARouter path (without the leading slash) is given here. Query values of a link reach the screen
 * as string extras, e.g. sysato://page/course_detail?contentId=12 or sysato://page/web?url=...
 */
package unnamed

import com.sysato.router.PathRouter

object NativeRouterInitializer {

    @JvmStatic
    fun initNativeRouter() {
        PathRouter.init(
            mapOf(
                "about_us" to "taurus/AboutUsActivity",
                "main" to "taurusMain/MainActivity",
                "web" to "taurus/TWebActivity",
                "course_detail" to "taurus/NewCourseDetailActivity",
                "device_manage" to "taurus/DeviceManageActivity",
                "next_up_list" to "taurusMain/NextUpListActivity"
            )
        )
    }
}
