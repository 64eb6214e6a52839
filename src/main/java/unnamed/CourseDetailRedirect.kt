/*
 * Turns intent extras into a Flutter course detail url and opens it; if contentId is missing, it
 * only shows a failure toast.
 */
package unnamed

import android.content.Intent

import com.sysato.router.PageNavigator
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.utils.AppContextHolder

class CourseDetailRedirect : PageNavigator {
  override fun openPage(): Boolean {
    return false
  }

  override fun redirect(intent: Intent?) {
    val extras = intent?.extras
    val keySet = extras?.keySet()
    if (extras == null || keySet == null || !keySet.contains("contentId")) {
      ToastUtils.showToast(R.string.comment_router_fail_msg)
    } else {
      var url = "sysato://flutter/explore/course/detail?"
      // Only String extras are appended, without encoding. For example, String extras contentId
      // "7" and tab "a" give detail?contentId=7&tab=a after the trailing & is removed, in keySet
      // order.
      keySet.forEach {
        if (extras.get(it) is String) {
          val value = extras.get(it) as String
          url += "$it=$value&"
        }
      }
      url = url.removeSuffix("&")
      RouteNavigator.open(AppContextHolder.getContext(), url)
    }
  }
}
