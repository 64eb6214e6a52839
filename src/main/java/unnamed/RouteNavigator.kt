/*
 * Opens in-app pages by building route URLs and passing them to PathRouter, whose callback reports
 * whether the URL could be handled. open and openForResult show a toast when handling fails, while
 * openWithFail hands the failure to the caller instead. The remaining methods fill in one fixed
 * route and its query values, then delegate to open.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.sysato.router.PathRouter
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.R
import com.sysato.urlcommand.command.UrlCommand

class RouteNavigator {
    companion object {
        fun open(context: Context, url: String?) {
            // Only the Failure status shows the toast; every other status is ignored.
            PathRouter.open(context, url) {
                if (it == UrlCommand.CommandStatus.Failure) {
                    ToastUtils.showToast(R.string.comment_router_fail_msg)
                }
            }
        }
        /**
         * No toast is shown here; the caller's onFail is the only reaction to a failure.
         */
        fun openWithFail(context: Context, url: String?,onFail:()->Unit) {
        PathRouter.open(context, url) {
            if (it == UrlCommand.CommandStatus.Failure) {
                onFail()
            }
        }
    }


        /**
         * The opened page reports back to the activity under requestCode.
         */
        fun openForResult(activity: Activity, url: String?, requestCode: Int) {
            PathRouter.openForResult(activity, url, requestCode) {
                if (it == UrlCommand.CommandStatus.Failure) {
                    ToastUtils.showToast(R.string.comment_router_fail_msg)
                }
            }
        }

        fun openCustomWorkoutDetail(context: Context, id: Long, courseName: String) {
            val url = "sysato://flutter/custom/my_custom_workout/detail?id=$id&name=${Uri.encode(courseName)}"
            open(context, url)
        }

        /**
         * Each id that is present adds its own parameter. With userProgramId 5 and planId 9 the
         * URL ends in ?userProgramId=5&planId=9, and with both null it ends at the ?.
         */
        fun openProgramDetail(context: Context, userProgramId: Long? = null, planId: Long? = null) {
            val url = StringBuilder("sysato://flutter/program/detail?").let {
                if (userProgramId != null) it.append("userProgramId=$userProgramId&")
                if (planId != null) it.append("planId=$planId")

                it
            }


            open(context, url.toString())
        }

        /**
         * transparentBg is written as transparent_bg=true or transparent_bg=false and defaults to
         * false.
         */
        fun openDetailPreview(
            context: Context, contentType: String, contentId: Long, userProgramId: Long, programId: Long, transparentBg: Boolean = false
        ) {
            val url = "sysato://flutter/explore/detail/preview?contentType=$contentType&contentId=$contentId&userProgramId=$userProgramId&programId=$programId&transparent_bg=$transparentBg"
            open(context, url)
        }

        fun openAboutPage(context: Context) {
            open(context, "sysato://page/about_us")
        }

        /**
         * Null arguments are written into the URL as the text null, because Kotlin string
         * templates do that.
         */
        fun startGameResult(context: Context, contentId: Long?, picUrl: String?, title: String?) {
            open(context, "sysato://flutter/game/result?contentId=$contentId&picUrl=${Uri.encode(picUrl)}&title=${Uri.encode(title)}")
        }

        /**
         * prevPage is added only when it is not null; otherwise the URL carries contentId alone.
         */
        fun openCourseDetail(context: Context, contentId: String, prevPage: String? = null) {
            var url = "sysato://flutter/explore/course/detail?contentId=$contentId"
            if (prevPage != null) {
                url += "&prevPage=$prevPage"
            }
            open(context, url)
        }

        fun openHomePage(context: Activity, accountId: String) {
            val url = "sysato://flutter/home/user/page?accountId=$accountId"
            open(context, url)
        }

        fun openBadgeWall(context: Activity) {
            open(context, "sysato://flutter/home/badge_wall")
        }

        /**
         * badges goes into the query encoded, and the page is always requested with the
         * bottom_up_down animation.
         */
        fun openBadge(context: Activity, badges: String) {
            val url = "sysato://flutter/misc/badge/badge_earned?badges=${Uri.encode(badges)}&animation=bottom_up_down"
            open(context, url)
        }

        //打开专辑内容页
        fun openCollection(context: Context, subjectId: Long) {
            val url = "sysato://flutter/collection/detail?subjectId=$subjectId"
            open(context, url)
        }

        fun openWeeklyReport(context: Context) {
         open(context, "sysato://flutter/misc/weekly_report")
        }
    }
}
