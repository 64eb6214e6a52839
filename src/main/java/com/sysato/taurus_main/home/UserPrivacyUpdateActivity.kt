/*
 * Shows a notice that the user agreement has been updated, in a window resized to 315 dp wide,
 * sized to its content and centred. The text is joined from three string resources. The
 * terms-and-privacy phrase is placed in the middle and styled bold and underlined. Tapping that
 * phrase opens the about page through RouteNavigator.
 */
package com.sysato.taurus_main.home

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.widget.CustomTypefaceSpan
import com.sysato.taurus_main.BR
import com.sysato.taurus_main.R
import com.sysato.taurus_main.home.model.AgreementViewModel
import unnamed.FontUtils
import unnamed.HomeAgreementViewBinding
import unnamed.RouteNavigator

class UserPrivacyUpdateActivity : BaseActivity<HomeAgreementViewBinding, AgreementViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_home_agreement_view
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, UserPrivacyUpdateActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Changes the window attributes after super.onCreate, so they override whatever size and
        // gravity the theme sets.
        val window = window
        val params = window.attributes
        params.width = ScreenUtils.dp2px(this, 315)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window.attributes = params
    }

    override fun initData() {
        super.initData()
        // Without LinkMovementMethod, the TextView would not send taps to the ClickableSpan set in
        // agreementBuilder.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.contentText.text = agreementBuilder()
    }

    /**
     * The phrase is appended second although it is numbered part 3, so it sits between part1 and
     * part2. All three spans cover [part1.length, part1.length + part3.length). For example, with
     * a 10-character part1 and a 20-character part3, they cover characters 10 to 29.
     */
    private fun agreementBuilder(): SpannableStringBuilder {
        val part1 = getString(R.string.agreement_update_description_part_1)
        val part2 = getString(R.string.agreement_update_description_part_2)
        val part3 = getString(R.string.agreement_update_description_part_terms_and_privacy_policy)
        val part1Length = part1.length
        val part3Length = part3.length
        val region = part1Length + part3Length
        val start = part1Length
        val spannableStringBuilder = SpannableStringBuilder(part1)
            .append(part3)
            .append(part2)
        var span: MetricAffectingSpan? = null
        val font = FontUtils.getFont(this, R.font.gotham_bold)
        // Uses the bold font when FontUtils can load it, and otherwise falls back to a plain bold
        // style.
        span = if (font != null) CustomTypefaceSpan(font) else StyleSpan(Typeface.BOLD)
        // The EXCLUSIVE_EXCLUSIVE flag means text inserted at either edge of the phrase is not
        // styled or made clickable.
        spannableStringBuilder.setSpan(span, start, region, SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(UnderlineSpan(), start, region, SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouteNavigator.openAboutPage(this@UserPrivacyUpdateActivity)
                }
            },
            start,
            region,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    // Back navigation is disabled on this page.
    override fun onBackPressed() {
    }
}
