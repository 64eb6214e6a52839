package unnamed

import android.app.Application
import com.sysato.taurus_base.base.BaseViewModel

/**
 * A ViewModel that adds nothing to BaseViewModel.
 */
class SimpleViewModel(application: Application) : BaseViewModel(application)
