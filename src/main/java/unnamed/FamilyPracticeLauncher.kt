/*
 * Takes a FragmentActivity along with the view model, course detail, name, flag and dismiss
 * listener used to start or close family practice. Neither call shows a dialog or calls the
 * listener.
 */
package unnamed

import android.content.DialogInterface

import androidx.fragment.app.FragmentActivity

import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus_base.base.BaseViewModel

// 空实现
class FamilyPracticeLauncher(private val activity: FragmentActivity) {


  fun closeFamilyDialog() {

  }

  fun startFamilyPractice(viewModel: BaseViewModel?,
    courseInfo: NewCourseDetailInfo,
    isFree: Boolean?,
    flag: Boolean = false,
    listener: DialogInterface.OnDismissListener? = null,
  ) {

  }

  companion object
}
