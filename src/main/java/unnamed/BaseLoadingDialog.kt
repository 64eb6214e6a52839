/*
 * Shows a centered, non-cancelable loading dialog with a fixed layout and a theme that can be
 * chosen. The one-argument constructor falls back to LoadingDialogStyle. The binding is inflated
 * from the dialog's own context, so it carries that theme, and it is set as the content in
 * onCreate.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.sysato.taurus_base.R

class BaseLoadingDialog : Dialog {
    private var binding:BaseLoadingBinding

    constructor(context: Context) : this(context, R.style.LoadingDialogStyle)

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.base_loading, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initWindow()
    }

    private fun initWindow() {
        // Nothing here runs when the dialog has no window.
        window?.run {
            window!!.attributes = window!!.attributes
            decorView.setPadding(0, 0, 0, 0)
            setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }
}
