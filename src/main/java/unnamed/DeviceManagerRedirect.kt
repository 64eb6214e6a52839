/*
 * Redirect that ignores the intent and, when AppManager tracks a MainActivity, starts the device
 * manager from it on its UI thread; otherwise it does nothing.
 */
package unnamed

import android.content.Intent

import com.sysato.router.PageNavigator
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_main.home.MainActivity

class DeviceManagerRedirect : PageNavigator {
  override fun openPage(): Boolean = false

  override fun redirect(intent: Intent?) {
    val act = AppManager.getAppManager().getActivity(MainActivity::class.java) ?: return
    act.runOnUiThread {
      DeviceConnectHelper.getInstance().startDeviceManager(act, false)
    }
  }
}
