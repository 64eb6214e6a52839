/*
 * Builds a start-course button from a label, a device icon and an optional device-choice area.
 * updateButtonText picks the label and enabled state from the button stage, whether the course is
 * a challenge, and the enableMobile and useMobile flags. setEnableMobile shows or hides the
 * chooser and adjusts padding. setStartCourse and setChooseDevice route clicks to caller lambdas
 * through SafeClickListener.
 */
package com.sysato.taurus.ui.course.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.isChallenge
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.widget.SafeClickListener
import unnamed.ButtonAnimations
import unnamed.gone
import unnamed.visible

/**
 * The default defStyleAttr of -1 is passed straight to LinearLayout.
 */
class CourseStartButton @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = -1) : LinearLayout(context, attributeSet, defStyleAttr) {


    private val startText: TextView
    private val chooseDeviceGap: View
    private val chooseDeviceContainer: View
    private val deviceIcon: ImageView
    /**
     * 20dp converted to pixels once, used as horizontal padding.
     */
    private val gapPadding = ScreenUtils.dp2px(context, 20)

    /**
     * Assigning this property directly only changes the label choice. It skips the visibility and
     * padding changes that setEnableMobile makes.
     */
    var enableMobile: Boolean = false
    /**
     * Chooses the mobile or mirror icon and label; it must be set before updateButtonText for them
     * to match.
     */
    var useMobile: Boolean = false

    init {
        this.setOrientation(HORIZONTAL)
        this.setBackgroundResource(R.drawable.bg_btn_course_detail)
        // The layout must be inflated into this view before the lookups below can find their
        // children.
        inflate(context, R.layout.button_course_start, this)
        startText = findViewById(R.id.tv_start_course)
        chooseDeviceGap = findViewById(R.id.view_choose_device_gap)
        chooseDeviceContainer = findViewById(R.id.view_choose_device)
        deviceIcon = findViewById(R.id.iv_choose_device)
        ButtonAnimations.commonBtnStateListAnim(this)
    }

    enum class ButtonStat {
        Loading, Retry, Start, Disconnect
    }

    fun updateButtonText(stat: ButtonStat, info: NewCourseDetailInfo?) {
        when (stat) {
            ButtonStat.Loading -> {
                startText.setText(context.getString(R.string.course_loading))
                // Loading is the only stage that disables clicks.
                isEnabled = false
            }
            ButtonStat.Retry -> {
                startText.setText(context.getString(R.string.course_retry))
                isEnabled = true
            }
            ButtonStat.Start -> {
                // Challenge courses always show the challenge label, whatever the mobile flags
                // say.
                if (info.isChallenge) {
                    startText.setText(context.getString(R.string.start_challenge))
                    isEnabled = true
                } else {
                    // With enableMobile false the label is start_now even if useMobile is true.
                    // With enableMobile true and useMobile false it is start_on_device.
                    val btn = when {
                        !enableMobile -> {
                            R.string.start_now
                        }
                        useMobile -> {
                            R.string.start_on_mobile
                        }
                        else -> {
                            R.string.start_on_device
                        }
                    }
                    startText.setText(context.getString(btn))
                    isEnabled = true
                }
            }
            ButtonStat.Disconnect -> {
                // A disconnected state offers a mobile start only when both flags are true;
                // otherwise it asks the user to connect.
                val btn = if (enableMobile && useMobile) {
                    R.string.start_on_mobile
                } else {
                    R.string.start_connect_virgo_train
                }
                startText.setText(context.getString(btn))
                isEnabled = true
            }
        }
        // The icon follows useMobile in every stage, even while the chooser is hidden.
        deviceIcon.setImageResource(if (useMobile) {
            R.mipmap.ic_start_course_device_mobile
        } else {
            R.mipmap.ic_start_course_device_mirror
        })
    }

    fun setContent(s: String?) {
        startText.setText(s)
    }

    fun setStartCourse(startCourse: (() -> Unit)?) {
        // Each call replaces the earlier click listener; a null lambda leaves a listener that does
        // nothing.
        setOnClickListener(SafeClickListener {
            startCourse?.invoke()
        })
    }

    fun setChooseDevice(chooseDevice: (() -> Unit)?) {
        chooseDeviceContainer.setOnClickListener(SafeClickListener {
            chooseDevice?.invoke()
        })
    }

    /**
     * A null argument is treated as false.
     */
    fun setEnableMobile(enabled: Boolean?) {
        enableMobile = enabled ?: false
        if (enableMobile) {
            chooseDeviceGap.visible()
            chooseDeviceContainer.visible()
            // With the chooser visible, only the left side gets padding; when hidden, both sides
            // get gapPadding.
            setPadding(gapPadding, 0, 0, 0)
        } else {
            chooseDeviceGap.gone()
            chooseDeviceContainer.gone()
            setPadding(gapPadding, 0, gapPadding, 0)
            // The chooser's click listener is dropped here. Re-enabling it later needs another
            // call to setChooseDevice.
            chooseDeviceContainer.setOnClickListener(null)
        }
    }
}
