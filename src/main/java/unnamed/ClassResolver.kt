/*
 * Looks up a Class either by its fully qualified name or by an ARouter path. When the lookup
 * throws, it prints the stack trace and returns null.
 */
package unnamed

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.core.LogisticsCenter

class ClassResolver {
    companion object {
        fun getClassByName(className: String): Class<*>? {
            try {
                return Class.forName(className)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        fun getClassByRouterPath(routerPath: String): Class<*>? {
            try {
                val postcard: Postcard = ARouter.getInstance().build(routerPath)
                // The postcard's destination is read only after completion has processed it.
                LogisticsCenter.completion(postcard)
                return postcard.destination
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
