/*
 * Installs the native route table at launch: each sysato://page/<key> link opens the screen whose
 * ARouter path (without the leading slash) is given here, or goes to the entry's PageNavigator.
 * Query values of a link reach the screen (or the redirect) as string extras, e.g.
 * sysato://page/course_detail?contentId=12 or sysato://page/web?url=...
 */
package unnamed

import com.sysato.router.PathRouter

object NativeRouterInitializer {

    @JvmStatic
    fun initNativeRouter() {
        PathRouter.initWithParam(
            mapOf(
                "about_us" to RouterPage("taurus/AboutUsActivity"),
                "main" to RouterPage("taurusMain/MainActivity"),
                "web" to RouterPage("taurus/TWebActivity"),
                "course_detail" to RouterPage(null, CourseDetailRedirect()),
                "device_manage" to RouterPage(null, DeviceManagerRedirect()),
                "next_up_list" to RouterPage("taurusMain/NextUpListActivity")
            )
        )
    }
}
