/*
 * Shows a centered, wrap-content loading dialog that the user cannot dismiss, with a message. The
 * binding is inflated in the constructor without a parent and attached as the content in onCreate.
 * The text shown is the given message, or the loading_data string when the message is empty.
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
import com.sysato.utils.StringUtils

class LoadingDialog : Dialog {
    private var message:String? = null
    private var binding:DialogLoadingBinding? = null

    constructor(context: Context,message:String?) : super(context, R.style.LoadingDialogStyle) {
        this.message = message
        // This is the only place binding is assigned, and it is always non-null from here on,
        // which the !! calls in onCreate rely on.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_loading, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding!!.root)
        initWindow()

        if (!StringUtils.isEmpty(message)) {
            binding!!.message.text = message
        } else {
            binding!!.message.setText(R.string.loading_data)
        }
    }

    private fun initWindow() {
        window?.run {
            window!!.attributes = window!!.attributes
            decorView.setPadding(0, 0, 0, 0)
            setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            // Both flags block dismissal by the back button and by touches outside the dialog, so
            // whoever shows the dialog must call dismiss.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }
}
