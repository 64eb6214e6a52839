/*
 * View model of the photo and display-name onboarding screen; it only carries the base loading
 * dialog and screen events that the screen's requests use.
 */
package unnamed

import android.app.Application
import com.sysato.taurus_base.base.BaseViewModel

class DisplayNameViewModel(application: Application) : BaseViewModel(application)
