/*
 * Builds a reusable page header. Construction inflates the header layout into this bar, binds its
 * child views, and then applies the XML attributes for the title, the left icon, the left and
 * right text buttons, the status-bar spacer and the title background. The two scroll callbacks
 * share mScrollHeight and mTitleBg. As content scrolls, they fade in the background strip and, in
 * one of them, the title, and they swap icon sets through setIconStat. Both the back icon and the
 * left text button close the current activity.
 */
package com.sysato.taurus_common.widget

import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.utils.ActivityUtils
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_base.utils.StatusBarUtils
import com.sysato.taurus_common.R
import android.content.Context

open class TaurusTitleBar : RelativeLayout {

    /**
     * Icon palette for the scrolled-to-top state; setIconStat(true) reads it to pick either the
     * white or the dark back and share icons.
     */
    private var whiteIcon = false

    //标题
    lateinit var mTitleTxt: TextView

    //左边按钮文字
    lateinit var mLeftBtnTxt: TextView

    //右边按钮文字
    lateinit var mRightBtnTxt: TextView

    //左边按钮
    lateinit var mLeftBtn: ImageView

    /**
     * Circular backdrop behind the back icon; it changes only through setLeftBackBgOvalVisibility.
     */
    lateinit var mLeftBackBgOval: FrameLayout

    //下载按钮
    lateinit var mDownloadImg: CourseDownloadView

    //收藏按钮
    lateinit var mHeartImg: HeartView

    lateinit var mHeartBgOval: FrameLayout

    //分享按钮
    lateinit var mShareImg: ImageView

    //占位
    lateinit var mViewPlaceHolder: View

    /**
     * Background strip behind the header; the scroll callbacks change this view's color and alpha,
     * not the bar's own.
     */
    lateinit var mViewBg: View

    //标题背景默认白色
    var mTitleBg: Int = 0
        set(value) {
            // Assigning runs this setter, so mViewBg must already be bound; initView binds it
            // before it reads the titleBg attribute. The initializer of 0 writes the field
            // directly and does not call the setter.
            field = value
            mViewBg.setBackgroundColor(value)
        }

    //title缓慢出现的滑动距离
    var mScrollHeight = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Every constructor ends here. Views and attributes are set up before the click handlers,
     * because the handlers need mLeftBtn and mLeftBtnTxt to be bound.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
        initBackListener()
    }

    /**
     * Stores the palette and applies it at once, as if scrolled to the top; later scroll callbacks
     * reapply it through setIconStat.
     */
    fun setWhiteIcon(whiteIcon: Boolean = true) {
        this.whiteIcon = whiteIcon
        setIconStat(whiteIcon)
    }

    /**
     * true means the header is transparent at the top, so the icons follow whiteIcon; false means
     * the solid background shows, so the dark icons are always used. It is open so subclasses can
     * swap extra icons.
     */
    open fun setIconStat(status: Boolean) {
        if (status) {
            mLeftBtn.setImageResource(if (whiteIcon) R.mipmap.icon_nav_back_white else R.mipmap.icon_nav_back)
            mShareImg.setImageResource(if (whiteIcon) R.mipmap.icon_nav_share_white else R.mipmap.icon_nav_share)
        } else {
            mLeftBtn.setImageResource(R.mipmap.icon_nav_back)
            mShareImg.setImageResource(R.mipmap.icon_nav_share)
        }
    }

    /**
     * 设置状态栏显隐
     */
    fun setViewPlaceHolderVisibility(visibility: Boolean) {
        if (visibility) {
            // Copies the current params into ConstraintLayout params and changes only the height,
            // so the spacer matches the status bar height, which is computed on first use of
            // mStatusBarHeight.
            mViewPlaceHolder.layoutParams = ConstraintLayout.LayoutParams(mViewPlaceHolder.layoutParams).apply {
                height = mStatusBarHeight
            }
            mViewPlaceHolder.visibility = View.VISIBLE
        } else {
            mViewPlaceHolder.visibility = View.GONE
        }
    }

    /**
     * 设置滑动scrollView title和背景的渐显展示
     */
    fun onObservableScrollViewListener(l: Int, t: Int, oldx: Int, oldy: Int) {
        // Only t, the vertical offset, is read. With mScrollHeight at 88dp (264px on a 3x screen),
        // t = 132 gives a scale of 0.5 for both the background and title alpha. If mScrollHeight
        // were 0, any positive t falls to the last branch, so the division never runs.
        when {
            t <= 0 -> {
                // At or above the top the strip takes the transparent color, so whatever alpha is
                // left from earlier scrolling shows nothing.
                mViewBg.setBackgroundColor(mTransColor)
                mTitleTxt.visibility = View.GONE
                mTitleTxt.alpha = 0f
                setIconStat(true)
            }

            // Inside the fade band the color is the opaque title background, and the alpha grows
            // linearly with t.
            t < mScrollHeight -> {
                mViewBg.setBackgroundColor(mTitleBg)
                val scale = t.toFloat() / mScrollHeight
                mTitleTxt.visibility = View.VISIBLE
                mViewBg.alpha = scale
                mTitleTxt.alpha = scale
                setIconStat(false)
            }

            else -> {
                mViewBg.setBackgroundColor(mTitleBg)
                mTitleTxt.visibility = View.VISIBLE
                mViewBg.alpha = 1f
                mTitleTxt.alpha = 1f
                setIconStat(false)
            }
        }
    }

    /**
     * 改变Back的透明度值
     */
    fun onchangeBackAlpha(l: Int, t: Int, oldx: Int, oldy: Int) {
        // Uses the same three bands as onObservableScrollViewListener, but only the background
        // strip changes; the title and icons are left untouched.
        when {
            t <= 0 -> mViewBg.setBackgroundColor(mTransColor)

            t < mScrollHeight -> {
                mViewBg.setBackgroundColor(mTitleBg)
                val scale = t.toFloat() / mScrollHeight
                mViewBg.alpha = scale
            }

            else -> {
                mViewBg.setBackgroundColor(mTitleBg)
                mViewBg.alpha = 1f
            }
        }
    }

    /**
     * 返回按钮透明背景显示
     */
    fun setLeftBackBgOvalVisibility(visibility: Boolean) {
        mLeftBackBgOval.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * 收藏按钮背景透明显示
     */
    fun setHeartBgOvalVisibility(visibility: Boolean) {
        mHeartBgOval.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    private fun initView(attrs: AttributeSet?) {
        // Inflating with this bar as root attaches the layout's views directly, so the
        // findViewById lookups below search this bar.
        LayoutInflater.from(context).inflate(R.layout.layout_title_header, this)
        //控件
        mTitleTxt = findViewById(R.id.title)
        mRightBtnTxt = findViewById(R.id.right_txt)
        mLeftBtnTxt = findViewById(R.id.left_txt)
        mLeftBtn = findViewById(R.id.left_back_icon)
        mLeftBackBgOval = findViewById(R.id.left_back_bg_oval)
        mDownloadImg = findViewById(R.id.icon_download)
        mHeartImg = findViewById(R.id.icon_content_heart)
        mHeartBgOval = findViewById(R.id.icon_content_heart_bg_oval)
        mShareImg = findViewById(R.id.icon_share)
        mViewPlaceHolder = findViewById(R.id.view_placeholder)
        mViewBg = findViewById(R.id.view_bg)
        //属性
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.TitleHeaderStyle, 0, 0)
        //设置左边按钮图片
        val leftType = typedArray.getInt(R.styleable.TitleHeaderStyle_btnLeftType, 0)
        // getString returns null when the attribute is absent, and the isNullOrEmpty checks below
        // handle that. The other defaults are a visible title and left button, black title text
        // and a white title background.
        val headerTitle = typedArray.getString(R.styleable.TitleHeaderStyle_titleHeader)
        //设置是否展示header标题
        val visibleTitle = typedArray.getBoolean(R.styleable.TitleHeaderStyle_tvTitleVisible, true)
        val visibleLeft = typedArray.getBoolean(R.styleable.TitleHeaderStyle_btnLeftVisible, true)
        val textColor = typedArray.getColor(R.styleable.TitleHeaderStyle_titleHeaderColor, ContextCompat.getColor(context, R.color.color_000000))
        // 默认白色
        mTitleBg = typedArray.getColor(R.styleable.TitleHeaderStyle_titleBg, ContextCompat.getColor(context, R.color.color_FFFFFF))
        val btnRightString = typedArray.getString(R.styleable.TitleHeaderStyle_btnRight)
        val btnLeftString = typedArray.getString(R.styleable.TitleHeaderStyle_btnLeft)
        val btnRightColor = typedArray.getColor(R.styleable.TitleHeaderStyle_btnRightColor, ContextCompat.getColor(context, R.color.color_374D9D))
        // A background of 0 counts as unset; the checks below then skip setBackgroundColor and
        // keep the layout's own background.
        val btnRightBg = typedArray.getColor(R.styleable.TitleHeaderStyle_btnRightBg, 0)
        val btnLeftBg = typedArray.getColor(R.styleable.TitleHeaderStyle_btnLeftBg, 0)
        //沉浸式状态栏
        val isStatusBarImmersive = typedArray.getBoolean(R.styleable.TitleHeaderStyle_statusBarImmersive, false)
        //沉浸式主页面
        val isTitleImmersive = typedArray.getBoolean(R.styleable.TitleHeaderStyle_titleImmersive, false)

        // Recycled once every value has been read; the array must not be used after this.
        typedArray.recycle()

        //title渐显的区间
        mScrollHeight = ScreenUtils.dp2px(context, 44 * 2)
        // Values 0, 1 and 2 pick the back, close and white back icons; any other value keeps the
        // icon the layout declares. The fade band set above is 88dp, two steps of 44dp.
        when (leftType) {
            0 -> mLeftBtn.setImageResource(R.mipmap.icon_nav_back)
            1 -> mLeftBtn.setImageResource(R.mipmap.icon_nav_close)
            2 -> mLeftBtn.setImageResource(R.mipmap.icon_nav_back_white)
        }
        if (visibleLeft) mLeftBtn.visibility = View.VISIBLE
        else mLeftBtn.visibility = View.GONE

        // The title shows only when it is allowed and its text is non-empty, but the immersive
        // step at the end overrides this.
        if (!visibleTitle) mTitleTxt.visibility = View.GONE
        else {
            if (!headerTitle.isNullOrEmpty()) {
                mTitleTxt.text = headerTitle
                mTitleTxt.setTextColor(textColor)
            } else mTitleTxt.visibility = View.GONE
        }

        if (!btnRightString.isNullOrEmpty()) {
            mRightBtnTxt.visibility = View.VISIBLE
            mRightBtnTxt.text = btnRightString
            mRightBtnTxt.setTextColor(btnRightColor)
            if (btnRightBg != 0) {
                mRightBtnTxt.setBackgroundColor(btnRightBg)
            }
        }

        if (!btnLeftString.isNullOrEmpty()) {
            mLeftBtnTxt.visibility = View.VISIBLE
            mLeftBtnTxt.text = btnLeftString
            // The left text takes its color from the btnRightColor attribute; no separate left
            // text color is read.
            mLeftBtnTxt.setTextColor(btnRightColor)
            if (btnLeftBg != 0) {
                mLeftBtnTxt.setBackgroundColor(btnLeftBg)
            }
        }

        //状态栏沉浸式
        if (isStatusBarImmersive) {
            // Sizes the spacer the same way as setViewPlaceHolderVisibility, driven here by the
            // statusBarImmersive attribute.
            mViewPlaceHolder.layoutParams = ConstraintLayout.LayoutParams(mViewPlaceHolder.layoutParams).apply {
                height = mStatusBarHeight
            }
            mViewPlaceHolder.visibility = View.VISIBLE
        } else {
            mViewPlaceHolder.visibility = View.GONE
        }

        //主页面沉浸式
        mTitleTxt.visibility = if (isTitleImmersive) {
            // This runs last, so when immersive it overrides the title visibility set above.
            // Immersive hides the title and clears the strip to transparent; otherwise the
            // visibility chosen from tvTitleVisible and the title text is kept.
            mViewBg.setBackgroundColor(mTransColor)
            View.GONE
        } else mTitleTxt.visibility
    }

    /**
     * The back icon and the left text share one action: they finish the activity that AppManager
     * reports as current, and skip it when ActivityUtils.isNotNull rejects it.
     */
    private fun initBackListener() {
        mLeftBtn.setOnClickListener(SafeClickListener {
            val activity = AppManager.getAppManager().currentActivity()
            if (ActivityUtils.isNotNull(activity)) {
                activity.finish()
            }
        })

        mLeftBtnTxt.setOnClickListener(SafeClickListener {
            val activity = AppManager.getAppManager().currentActivity()
            if (ActivityUtils.isNotNull(activity)) {
                activity.finish()
            }
        })
    }

    /**
     * Resolved once on first use and reused for every transparent state.
     */
    private val mTransColor by lazy {
        ContextCompat.getColor(context, R.color.transparent)
    }

    /**
     * Protected and lazy: both spacer-sizing paths read it, subclasses can read it too, and it is
     * computed once on first access.
     */
    protected val mStatusBarHeight by lazy {
        StatusBarUtils.getStatusBarHeight(context)

    }

    companion object
}
