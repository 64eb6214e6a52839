/*
 * Shows the detail page for one course and lets the user start it on a connected device or on the
 * phone. initData reads the content id, shows a skeleton, registers the connection observer and
 * requests the detail. On success, CourseDetailCallback runs initView, then initCourseData
 * (header, fragment modules, bottom button), then initVirge. initVirge sets the button state and,
 * when connected, sends the course id to the device ahead of any start. The flags
 * mIsSuccessCoursePre and startButtonStat are shared by the connection observer, the send
 * callbacks and the click handlers, and decide whether a click re-sends the course id or starts
 * the course. View-model ObservableBooleans act as one-shot click events that
 * BooleanChangeCallback consumes.
 */
package com.sysato.taurus.ui.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.alibaba.android.arouter.facade.annotation.Route
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.data.CourseActivityResolver
import com.sysato.taurus.data.CoursePlaySync
import com.sysato.taurus.data.MembershipHelper
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.courserCase
import com.sysato.taurus.entity.isChallenge
import com.sysato.taurus.entity.isLive
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.dialog.DeviceChooseDialog
import com.sysato.taurus.ui.course.dialog.MobileDataTipDialog
import com.sysato.taurus.ui.course.fragment.ClassCollectionFragment
import com.sysato.taurus.ui.course.fragment.CourseCommonDivider
import com.sysato.taurus.ui.course.fragment.CourseDetailChallengeFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailCoachInfoFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailDominantHandFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailEngineFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailIntroduceFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailLinkFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailMuscleFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailNormalBasicInfoFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailScheduleReminderFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailToolsPrepareFragment
import com.sysato.taurus.ui.course.fragment.CourseRankFragment
import com.sysato.taurus.ui.course.viewModel.CourseDetailViewModel2
import com.sysato.taurus.ui.course.widget.CourseStartButton.ButtonStat
import com.sysato.taurus.ui.video.travel.TravelModeActivity
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.ActivityUtils
import com.sysato.taurus_base.utils.StatusBarUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.socket.ConnectStatus
import com.sysato.taurus_common.socket.ConnectStatusHolder
import com.sysato.taurus_common.socket.ConnectStatusObserver
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus_common.socket.bean.CoursePlayCommand
import com.sysato.taurus_common.socket.connect.SocketConnectManager
import com.sysato.taurus_common.widget.HeartView
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.utils.AppContextHolder
import com.sysato.utils.NetworkUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import io.reactivex.disposables.Disposable
import unnamed.CourseDetailBinding
import unnamed.DataCallback
import unnamed.DisposableManager
import unnamed.EventBus
import unnamed.FamilyPracticeLauncher
import unnamed.JsonParser
import unnamed.LoginAwareSubscriber
import unnamed.UserPrefs
import unnamed.WifiUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.gone
import unnamed.visible

/**
 * Registered under this route path so it can be opened by path as well as through start(); either
 * way it needs a "contentId" string extra.
 */
@Route(path = "/taurus/NewCourseDetailActivity")
class NewCourseDetailActivity : BaseActivity<CourseDetailBinding, CourseDetailViewModel2>() {

    /**
     * Detail modules in display order. initFragment empties it through removeAllFragments before
     * refilling, so the list is rebuilt with new instances on every successful load.
     */
    private val fragmentList: ArrayList<BaseCourseDetailFragment<*, *>> by lazy { ArrayList() }


    /**
     * Assigned in initData before the first request and hidden in CourseDetailCallback.onComplete;
     * it is never assigned when initData finishes early on a zero content id.
     */
    lateinit var mSkeletonScreen: ViewSkeletonScreen

    @JvmField
    var startButtonStat: ButtonStat = ButtonStat.Disconnect

    /**
     * Created lazily; here it is used only to close the family dialog when the connection drops.
     */
    private val courseModel: FamilyPracticeLauncher by lazy { FamilyPracticeLauncher(this) }

    /**
     * Null until the first successful load. Most actions (sending, favorites, starting) return
     * early while it is null.
     */
    private var mCourseDetailInfo: NewCourseDetailInfo? = null
    /**
     * First parsed from the intent, then replaced with the loaded contentInfo id. Favorite-change
     * events are matched against it.
     */
    private var mContentId: Long = 0
    private var mDownLoadTag: String? = null //下载标志

    /**
     * 跳转进来的上一个页面
     */
    private var mPrevPage: String? = null

    /**
     * Kept so locateRank can scroll to the rank module's container; it is reassigned on every
     * rebuild.
     */
    private var mCourseRankFragment: CourseRankFragment? = null

    // 粗暴的控制手段，一旦课程发送成功，一直保持激活状态
    private var mIsSuccessCoursePre = false
    /**
     * Set to the current wall-clock millis just before the start command is sent.
     */
    private var laterTime: Long = 0

    /**
     * Subscription to PersonalInfo events. It is also registered in DisposableManager and removed
     * from it in onDestroy.
     */
    private var mSubscription: Disposable? = null

    /**
     * Refilled on each load with the content type and the id as a string.
     */
    private val mCommonMap = HashMap<String, String>()

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_new_course_detail
    }

    /**
     * Also passed to every module through getCommonBundle in showFragment.
     */
    override fun pageName(): String = "class_detail"

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * The id is checked before anything else, so a page without an id closes before any observer
     * or request is set up. The observer is registered before the request; sendCourseIdToVirgo
     * returns early until data exists, so early connection events only change the button.
     */
    override fun initData() {
        // start() puts a String, so the extra is cast to String and parsed. For example "123"
        // becomes 123L. A non-numeric string throws from toLong, and a non-String extra fails the
        // cast.
        val extras = intent.getSerializableExtra("contentId")
        if (extras != null) {
            mContentId = (extras as String).toLong()
        }
        // Zero covers both a missing extra and an explicit "0"; in either case the page closes
        // without loading.
        if (mContentId == 0L) {
            finish()
            return
        }

        mPrevPage = intent.getStringExtra("prev_page")
        mDownLoadTag = intent.getStringExtra("KeyExtrasMsg")


        // The skeleton placeholder covers vSkeleton until the first detail request completes.
        mSkeletonScreen =
            Skeleton.bind(binding.vSkeleton).shimmer(false).load(R.layout.skeleton_course_detail)
                .show()
        // Removed again in onDestroy, so the observer does not outlive the page.
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver)
        requestCourseDetail()
        initEventBus()
        initListener()
    }

    /**
     * Adds content, program, instructor and collection fields to the base page log. Each group is
     * added only when that part of the loaded detail is present, so before the first load only
     * connect_state and content_id are set.
     */
    override fun pageLogParams(): MutableMap<String, String> {
        val pageLog = super.pageLogParams()
        pageLog["connect_state"] = DeviceConnectHelper.getInstance().isConnectedStr()
        pageLog["content_id"] = "$mContentId"
        mCourseDetailInfo?.let {
            it.contentInfo?.let {
                pageLog["content_name"] = it.name
                pageLog["content_duration"] = "${it.period}"
                pageLog["content_difficulty"] = "${it.intensity}"
                if (it.categories.isNotEmpty()) {
                    pageLog["content_modality"] = it.categories[0].name
                }
                pageLog["content_format"] = it.contentType
                // Only an exact, case-sensitive "AI" counts as interactive. Any other value,
                // including null, is logged as standard.
                if ("AI".contentEquals(it.aiMode)) {
                    pageLog["content_type"] = "ai interactive"
                } else {
                    pageLog["content_type"] = "standard"
                }
            }
        }

        mCourseDetailInfo?.program?.let {
            pageLog["program_id"] = "${it.programId}"
            pageLog["program_name"] = it.name
            pageLog["program_duration"] = "${it.cycle}"
            pageLog["program_total_class_num"] = "${it.contentCount}"
            pageLog["program_current_class_num"] = "${it.contentIndex}"
        }

        // Coach short names are joined with commas and no trailing separator. For example, coaches
        // A, B and C give "A,B,C", and a single coach A gives "A".
        mCourseDetailInfo?.coaches?.takeIf { it.isNotEmpty() }?.let {
            val builder = StringBuilder()
            for (i in it.indices) {
                builder.append(it[i].shortName)
                if (i != it.size - 1) {
                    builder.append(",")
                }
            }
            pageLog["content_instructor"] = builder.toString()
        }
        mCourseDetailInfo?.subject?.let {
            pageLog["collection_id"] = "${it.id}"
            pageLog["collection_name"] = it.name ?: ""
        }
        return pageLog
    }

    /**
     * 创建eventbus的监听事件
     */
    private fun initEventBus() {
        // Any post on this key reloads the whole detail without a loading dialog.
        LiveEventBus
            .get<Any>("refresh_course_detail")
            .observe(this) { requestCourseDetail() }

        // 收藏信息变更消息
        LiveEventBus.get("notify_favorite_change", Map::class.java).observe(this) { data ->
            val contentId = data["content_id"] as Long
            // The payload must hold a Long under content_id and a Boolean under is_favorite. Other
            // types throw on these casts.
            val isFavorite = data["is_favorite"] as Boolean

            // Events for other courses are ignored. The heart is set only when it differs, so an
            // event echoing this page's own toggle leaves it as it is.
            if (contentId == mContentId) {
                val heart: HeartView = binding.layoutGradientTitle.mHeartImg
                if (heart.getHearted() != isFavorite) {
                    heart.setHearted(isFavorite, false)
                }
            }
        }

        // 个人信息变更后刷新页面
        val subscriber =
            EventBus.getDefault().toObservable(PersonalInfo::class.java)
                .observeOn(AndroidSchedulers.mainThread()).subscribe { personalInfo ->
                    if (isDestroyed || isFinishing) return@subscribe
                    // Any non-null PersonalInfo event triggers a full reload. The lifecycle check
                    // just above drops events that arrive after the page starts finishing.
                    personalInfo?.run {
                        requestCourseDetail()
                    }
                }
        // Stored so onDestroy can remove the same subscription from DisposableManager.
        DisposableManager.add(subscriber.also { this.mSubscription = it })
    }

    private fun showDownload() {}


    /**
     * When membership must be bought first, this returns before recording the state, so both
     * startButtonStat and the button stay unchanged.
     */
    fun updateButtonText(newState: ButtonStat) {
        if (viewModel.needBuyVip()) {
            return
        }
        startButtonStat = newState
        binding.courseStartButton.updateButtonText(newState, mCourseDetailInfo)
        if (ButtonStat.Disconnect == newState) {
            //连接失败后,隐藏下载按钮
            binding.layoutGradientTitle.mDownloadImg.gone()
        }
    }

    /**
     * Sends the course id to the device before any start, with a null action where startCourse
     * uses "start_directly". It skips the send after an earlier success, when membership must be
     * bought, or without data. The button shows Loading, then Start on success or Retry on
     * failure. A plan is attached only for an unfinished program. The channel checks challenge
     * first, so a live challenge uses challenge_details.
     */
    private fun sendCourseIdToVirgo() {
        if (mIsSuccessCoursePre) {
            return
        }
        if (viewModel.needBuyVip()) {
            return
        }
        val localCourseDetailInfo = mCourseDetailInfo?: return
        updateButtonText(ButtonStat.Loading)
        val coursePlayCommand = CoursePlayCommand(
            localCourseDetailInfo.contentInfo.contentId.toString(),
            null,
            0,
            localCourseDetailInfo.isLive
        )
        coursePlayCommand.cntid = localCourseDetailInfo.contentInfo.contentId.toString()
        localCourseDetailInfo.program?.run {
            if (!complete) {
                coursePlayCommand.plan = coursePlayCommand.setPlanCommand(userProgramId, scheduleId)
            }
        }
        var name = "course_details"
        if (localCourseDetailInfo.isChallenge) {
            name = "challenge_details"
        } else if (localCourseDetailInfo.isLive) {
            name = "live_details"
        }
        SocketManager.startSendData(
            name, JsonParser.getParser().toJson(coursePlayCommand),
            object : DataCallback {
                override fun onSucc(baseRes: BaseRes) {
                    if (baseRes.isSucc) {
                        // The flag stays true after a success, so later connect events and
                        // initVirge calls skip re-sending until a failure or the connection
                        // observer clears it.
                        mIsSuccessCoursePre = baseRes.isSucc
                        updateButtonText(ButtonStat.Start)
                    } else {
                        mIsSuccessCoursePre = false
                        updateButtonText(ButtonStat.Retry)
                        ToastUtils.showToast(baseRes.errorMsg)
                    }
                }

                override fun onError(errorMsg: String?, errorCode: String?) {
                    mIsSuccessCoursePre = false
                    updateButtonText(ButtonStat.Retry)
                    // A transport error also marks the helper as disconnected, so the next click
                    // takes the device-connection path in checkStartCourse.
                    DeviceConnectHelper.getInstance().isConnected = false
                    ToastUtils.showToast(errorMsg)
                }
            })
    }

    private fun initListener() {
        // 点击展示课程预览 弹出视频页面预览
        binding.llCourseDetail.setOnClickListener(SafeClickListener {
            viewModel.logStartTrailer()
            val bundle = Bundle()
            val videoUrl = viewModel.mCourseDetailInfo.get()?.contentInfo?.previewVideo?.videoUrl
            bundle.putString("videoUrl", videoUrl)

            // Network is checked only at click time. The preview URL may be null and is passed on
            // as it is.
            if (!NetworkUtil.isNetworkAvailable(AppContextHolder.getContext())) {
                ToastUtils.showToast(R.string.network_connect_error)
            } else {
                startActivity(VideoPlayerActivity::class.java, bundle)
            }
        })

        // 监听开始课程事件
        val startCourseEvent = viewModel.mUc.mStartCourse
        // This fires only when the event flag turns true; BooleanChangeCallback then resets it to
        // false.
        startCourseEvent.addOnPropertyChangedCallback(BooleanChangeCallback(startCourseEvent) {
            if (viewModel.needBuyVip()) {
                MembershipHelper.becomeMember()
                viewModel.logActiveMemberStartCourse()
            } else {
                // The phone path needs both the content's enableMobile and the button's useMobile.
                // For example, enableMobile true with useMobile false takes the mirror path.
                val enableMobile = mCourseDetailInfo?.contentInfo?.enableMobile == true
                if (enableMobile && binding.courseStartButton.useMobile) {
                    if (!WifiUtils.checkNetConnected()) {
                        //无网络时提示
                        ToastUtils.showToast(getString(R.string.no_network_please_check))
                    } else {
                        // Either condition skips the mobile-data tip. Otherwise the tip dialog's
                        // confirm action starts the course on the phone.
                        if (UserPrefs.getUseMobileDataNotRemind() || WifiUtils.hasConnected()) {
                            startCourseOnMobile()
                        } else {
                            XPopup.Builder(this).isDestroyOnDismiss(true)
                                .borderRadius(8f)
                                .asCustom(MobileDataTipDialog(this, {
                                    startCourseOnMobile()
                                })).show()
                        }
                    }
                } else {
                    // The mirror choice is saved before the connection check, so it is remembered
                    // even when checkStartCourse goes on to the device-connection flow.
                    UserPrefs.saveLastChooseDevice("mirror")
                    checkStartCourse()
                }
            }
        })

        // 监听设备选择事件，弹出设备选择弹框
        val chooseDeviceEvent = viewModel.mUc.mChooseDevice
        // The dialog opens on the current choice. Saving switches the button mode and redraws it
        // with the last recorded state. Choosing mobile while connected sends "disconnect" with no
        // payload and no callback.
        chooseDeviceEvent.addOnPropertyChangedCallback(BooleanChangeCallback(chooseDeviceEvent) {
            XPopup.Builder(this).isDestroyOnDismiss(true)
                .asCustom(
                    DeviceChooseDialog(
                        this,
                        if (binding.courseStartButton.useMobile) "mobile" else "mirror",
                        object : DeviceChooseDialog.OnSaveClickListener {
                            override fun onSaveClick(type: String) {
                                val useMobile = UserPrefs.isUseMobile(type)
                                binding.courseStartButton.useMobile = useMobile
                                updateButtonText(startButtonStat)
                                // 断开连接
                                if (useMobile && DeviceConnectHelper.getInstance().isConnected) {
                                    SocketManager.startSendData("disconnect", null, null)
                                }
                            }
                        })
                ).show()
        })


        // The listener receives the heart's new state. The request callbacks revert the heart if
        // the server call fails.
        binding.layoutGradientTitle.mHeartImg.setOnHeartListener {
            //操作收藏与 取消收藏
            favoriteOperate(it)
        }
        binding.layoutGradientTitle.mLeftBtn.setOnClickListener(SafeClickListener {
            onBackPressed()
        })

        // The retry view reloads through the same path as the first load.
        binding.errorRetryView.reLoadData {
            requestCourseDetail()
        }
    }

    /**
     * The "mobile" choice is saved and logged before the video URL is checked, so it persists even
     * when an empty URL stops the start with a toast.
     */
    fun startCourseOnMobile() {
        viewModel.logStartContent("click_start_on_mobile_button")
        UserPrefs.saveLastChooseDevice("mobile")
        val videoUrl = mCourseDetailInfo?.video?.url
        if (videoUrl.isNullOrBlank()) {
            ToastUtils.showToast(R.string.travel_mode_player_empty_error)
            return
        }

        TravelModeActivity.start(this, mCourseDetailInfo)
    }

    /**
     * Scroll positions are forwarded so the title bar can react to scrolling.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        //把滚动事件传给标题栏
        binding.scrollView.setOnObservableScrollViewListener { scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            binding.layoutGradientTitle.onObservableScrollViewListener(scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    /**
     * 普通课程基本信息
     */
    private fun requestCommonCourseDetail(needDialog: Boolean = false) {
        // The callback holds this activity and reads needDialog through isShowDialog.
        TaurusRepository.getInstance()
            .getCourseDetail(mContentId, CourseDetailCallback(this, needDialog, viewModel))
    }

    /**
     * The scroll is posted so it runs after the container is laid out. The target subtracts the
     * title height so the module sits just below the header. For example, top 1200 and title
     * height 150 scroll to 1050.
     */
    private fun locateRank() {
        if (mCourseRankFragment != null) {
            val container = mCourseRankFragment?.container
            container?.post {
                if (isDestroyed || isFinishing) {
                    return@post
                }
                binding.scrollView.smoothScrollTo(0, container.top - binding.layoutGradientTitle.height)
            }
        }
    }

    /**
     * @param needDialog 是否需要 loading dialog
     */
    private fun requestCourseDetail(needDialog: Boolean = false) {
        // All reload paths (events, retry, activity result, live end) go through here.
        requestCommonCourseDetail(needDialog)
    }

    /**
     * 初始化Virge链接状态
     */
    fun initVirge() {
        // Without loaded data this does nothing. Otherwise it sets the button from the helper's
        // connected flag and, when connected, also sends the course id.
        if (mCourseDetailInfo == null) {
            return
        }
        val isConnect = DeviceConnectHelper.getInstance().isConnected
        updateButtonText(if (isConnect) ButtonStat.Start else ButtonStat.Disconnect)
        if (isConnect) {
            sendCourseIdToVirgo()
        }
    }

    /**
     * 初始化页面
     */
    fun initView() {
        // Hides any earlier error view before new data is applied, so a successful retry clears
        // it.
        binding.errorRetryView.hide()
    }

    /**
     * The heart has already switched when this runs. The add and cancel callbacks set it back if
     * the server rejects the change.
     */
    private fun favoriteOperate(isFavorite: Boolean) {
        if (isFavorite) {
            //添加收藏
            addFavorite()
        } else {
            //取消收藏
            cancelFavorite()
        }
    }

    /**
     * 添加收藏 将课程加入我的收藏
     */
    private fun addFavorite() {
        // The click is logged even without data; the request is sent only when data is loaded.
        viewModel.logAddFavorite()
        mCourseDetailInfo?.run {
            TaurusRepository.getInstance()
                .addFavorite(contentInfo.contentId, AddFavoriteCallback(this@NewCourseDetailActivity, viewModel))
        }
    }

    /**
     * 取消收藏 将课程从 我的课程中移除
     */
    private fun cancelFavorite() {
        viewModel.logCancelFavorite()
        mCourseDetailInfo?.run {
            TaurusRepository.getInstance().cancelFavorite(contentInfo.contentId, CancelFavoriteCallback(this@NewCourseDetailActivity, viewModel))
        }
    }


    /**
     * 初始化页面数据
     *
     * @param courseDetailInfo bean
     */
    fun initCourseData(courseDetailInfo: NewCourseDetailInfo) {
        // The info and id are stored first because the header, module and button setup that
        // follows read mCourseDetailInfo.
        mCourseDetailInfo = courseDetailInfo
        mContentId = courseDetailInfo.contentInfo.contentId
        viewModel.setCourseDetailInfo(courseDetailInfo)
        mCommonMap["content_type"] = courseDetailInfo.contentInfo.contentType
        mCommonMap["content_id"] = mContentId.toString()
        initHeader()
        initFragment()
        initBottomButton()
    }

    /**
     * While the device is connected, the button always uses mirror mode. Otherwise it restores the
     * last device choice.
     */
    private fun initBottomButton() {
        binding.layoutButton.visible()
        binding.courseStartButton.setEnableMobile(mCourseDetailInfo?.contentInfo?.enableMobile)
        binding.courseStartButton.useMobile = (
                if (DeviceConnectHelper.getInstance().isConnected) false
                else UserPrefs.isUseMobile(UserPrefs.getLastChooseDevice())
        )
    }

    /**
     * 初始化 title
     */
    private fun initHeader() {
        // Live courses show the heart and normal courses hide it. Other cases switch to white
        // icons only when the scroll is at the top, so a reload mid-scroll keeps the current icon
        // colour.
        val whenOtherwise: (NewCourseDetailInfo) -> Unit = {
            binding.layoutGradientTitle.run {
                if (this@NewCourseDetailActivity.binding.scrollView.scrollY <= 0) {
                    setWhiteIcon()
                }
            }
        }
        mCourseDetailInfo.courserCase(onLive = {
            binding.layoutGradientTitle.run {
                setWhiteIcon(false)
                showDownload()
                mHeartImg.visible()
            }
        }, onCourse = {
            binding.layoutGradientTitle.run {
                setWhiteIcon(false)
                mHeartImg.gone()
            }
        }, onChallenge = whenOtherwise, onCustomization = whenOtherwise)
        // 已收藏时点亮收藏图标
        mCourseDetailInfo?.favoriteOverview?.isFavorite?.takeIf { it }?.let {
            // This only lights the heart. A false or missing flag leaves it as it is.
            binding.layoutGradientTitle.mHeartImg.setHearted(true)
        }
    }

    /**
     * 根据课程信息构建并展示详情模块
     */
    private fun initFragment() {
        // Old modules are removed and the list cleared first, so the size check always passes and
        // every load builds fresh instances in this order.
        mCourseDetailInfo?.let { courseDetailInfo ->
            removeAllFragments()
            if (fragmentList.size <= 0) {
                fragmentList.add(CourseDetailNormalBasicInfoFragment())
                //创建计划的时候展示课程计划内容
                if (courseDetailInfo.program != null) {
                    fragmentList.add(CourseDetailScheduleReminderFragment())
                }
                courseDetailInfo.subject?.let {
                    // The collection module is skipped when the page was opened from the
                    // collection detail page.
                    if (mPrevPage != "collection_detail") {
                        fragmentList.add(ClassCollectionFragment())
                    }
                }
                // Challenge content gets no divider after the top modules.
                if (!courseDetailInfo.isChallenge) {
                    fragmentList.add(CourseCommonDivider())
                }
                if (courseDetailInfo.contentInfo.enableDominantSide) {
                    fragmentList.add(CourseDetailDominantHandFragment())
                    fragmentList.add(CourseCommonDivider())
                }
                fragmentList.add(CourseDetailToolsPrepareFragment())
                fragmentList.add(CourseDetailMuscleFragment())
                // Challenge content gets the challenge module in place of the introduce module.
                if (courseDetailInfo.contentInfo.contentType == "CHALLENGE") {
                    fragmentList.add(CourseDetailChallengeFragment())
                } else {
                    fragmentList.add(CourseDetailIntroduceFragment())
                }
                if (courseDetailInfo.contentInfo.isAi()) {
                    fragmentList.add(CourseDetailEngineFragment())
                }
                fragmentList.add(CourseDetailCoachInfoFragment())

                //直播课仅在 showSection 为 true 时展示
                if (!courseDetailInfo.isLive || courseDetailInfo.liveInfo?.showSection == true) {
                    fragmentList.add(CourseDetailLinkFragment())
                }

                // The rank module always comes last, and its reference is kept for locateRank.
                fragmentList.add(CourseRankFragment().also { mCourseRankFragment = it })
            }
        }
        showFragment()
    }

    /**
     * When connected and the last state is Retry, the course id is sent again. When connected in
     * any other state, the course starts, with an extra log when mobile is enabled. When not
     * connected, the device-connection flow starts. Nothing happens without data.
     */
    private fun checkStartCourse() {
        val isConnected = DeviceConnectHelper.getInstance().isConnected
        mCourseDetailInfo ?: return
        if (isConnected) {
            if (startButtonStat == ButtonStat.Retry) {
                viewModel.logStartContentPreview()
                sendCourseIdToVirgo()
            } else {
                if (binding.courseStartButton.enableMobile) {
                    viewModel.logStartContent("click_start_on_device_button")
                }
                viewModel.logStartContent("click_start_class_button")
                startCourse()
            }
        } else {
            viewModel.logConnectDevice()
            //开启设备连接流程
            DeviceConnectHelper.getInstance().startDeviceManager(this, true)
        }
    }


    /**
     * 开始课程
     */
    private fun startCourse() {
        // A connecting dialog stays up until startCallback dismisses it. The command adds
        // "start_directly", an unfinished plan and the collection id. The flag is set before
        // sending so sendCourseIdToVirgo skips while the start is in flight. Challenges use
        // challenge_control and set the send-start marker, which both failure branches reset.
        val courseDetailInfo = mCourseDetailInfo ?: return
        val msg = AppContextHolder.getContext().getString(R.string.connecting_virgo)
        showDialog(msg)
        val coursePlayCommand = CoursePlayCommand(
            courseDetailInfo.contentInfo.contentId.toString(),
            "start_directly",
            0,
            courseDetailInfo.isLive
        )
        coursePlayCommand.cntid = courseDetailInfo.contentInfo.contentId.toString()
        // 有未完成的计划时携带计划信息
        courseDetailInfo.program?.let {
            if (!it.complete) {
                coursePlayCommand.plan = coursePlayCommand.setPlanCommand(it.userProgramId, it.scheduleId)
            }
        }
        courseDetailInfo.subject?.let {
            coursePlayCommand.specialTopicID = it.id.toString()
        }
        val name: String
        if (courseDetailInfo.isChallenge) {
            //记录challenge开启直接战状态
            CoursePlaySync.getInstance().setSendStartCmd(true)
            name = "challenge_control"
        } else {
            name = "playback_control"
        }
        laterTime = System.currentTimeMillis()
        mIsSuccessCoursePre = true
        SocketManager.startSendData(name, JsonParser.getParser().toJson(coursePlayCommand), startCallback)
    }

    /**
     * Created with the activity so every start shares one callback. A successful start opens the
     * resolved course activity with the detail and the preview-return flag. A rejected start
     * toasts and passes the error code to onVirgoError. A transport error also marks the device as
     * disconnected.
     */
    private val startCallback: DataCallback = object : DataCallback {
        override fun onSucc(baseRes: BaseRes) {
            if (ActivityUtils.isNull(this@NewCourseDetailActivity)) {
                return
            }
            dismissDialog()
            if (baseRes.isSucc) {
                if (!isDestroyed && !isFinishing) {
                    val bundle = Bundle().apply {
                        putBoolean("exit_course_go_preview", true)
                        putSerializable("KeyExtras", mCourseDetailInfo)
                    }
                    startActivity(CourseActivityResolver.courseActivity, bundle)
                }
            } else {
                CoursePlaySync.getInstance().setSendStartCmd(false)
                ToastUtils.showToast(baseRes.errorMsg)
                this@NewCourseDetailActivity.onVirgoError(baseRes.errorMsg, baseRes.errorCode)
            }
        }

        override fun onError(errorMsg: String?, errorCode: String?) {
            CoursePlaySync.getInstance().setSendStartCmd(false)
            ToastUtils.showToast(errorMsg)
            dismissDialog()
            DeviceConnectHelper.getInstance().isConnected = false
            this@NewCourseDetailActivity.onVirgoError(errorMsg, errorCode)
        }
    }

    /**
     * Only the live-ended code reloads the detail; other errors stop at the toast.
     */
    private fun onVirgoError(errorMsg: String?, errorCode: String?) {
        //直播课结束时，请求课程详情
        if (errorCode == LIVE_TRAINING_ENDED) {
            requestCourseDetail()
        }
    }

    /**
     * Iterates a copy of the list. Added modules are just refreshed. Each new module gets the
     * common bundle; if it needs to show, it gets a new FrameLayout whose id is its hashCode,
     * appended to llContentLayout and committed at once, so screen order follows list order. A
     * module whose needShow is false is never added.
     */
    private fun showFragment() {
        for (fragment in fragmentList.toTypedArray()) {
            if (fragment.isAdded) {
                fragment.refresh(
                    mCourseDetailInfo
                )
                continue
            } else {
                val fragmentManager = supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragment.arguments = BaseCourseDetailFragment.getCommonBundle(mCourseDetailInfo, pageName())
                val needShow = fragment.needShow()
                if (needShow) {
                    val container = FrameLayout(this)
                    container.id = container.hashCode()
                    binding.llContentLayout.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    fragment.container = container
                    fragmentTransaction.add(container.id, fragment).commitNowAllowingStateLoss()
                }
            }
        }
    }

    /**
     * On disconnect, the family dialog closes and the button shows Disconnect. On connect, the
     * button shows Start and then the flag decides the send. A non-null trainCntId forces the flag
     * true, which skips the send. Otherwise, when this page is the current activity, the flag is
     * cleared and the id is sent again. Other statuses are ignored.
     */
    private val mConnectObserver = ConnectStatusObserver {
        if (isDestroyed || isFinishing) {
            return@ConnectStatusObserver
        }
        when (it) {
            ConnectStatus.NO_CONNECT -> {
                //关闭家庭课程绑定弹窗
                courseModel.closeFamilyDialog()
                updateButtonText(ButtonStat.Disconnect)
            }
            ConnectStatus.CONNECTED -> {
                updateButtonText(ButtonStat.Start)
                if (AppManager.getAppManager().currentActivity() == this) {
                    mIsSuccessCoursePre = false
                }
                if (DeviceConnectHelper.getInstance().trainCntId != null) {
                    mIsSuccessCoursePre = true
                }
                sendCourseIdToVirgo()
            }
            else -> {
            }
        }
    }

    /**
     * Unregisters the connection observer and the PersonalInfo subscription registered in initData
     * and initEventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver)
        DisposableManager.remove(mSubscription)
    }

    /**
     * When both the socket client and the helper report a connection, and the activity lookup
     * returns null, "idle" is sent with an empty payload. Live courses that are not yet reserved
     * post the content id so reservation lists reload.
     */
    override fun onBackPressed() {
        // 传入课程播放页的类
        val activity = AppManager.getAppManager().getActivity(CourseActivityResolver.courseActivity)
        val isConnected: Boolean =
            SocketConnectManager.getInstance().getClient().hasConnect() && DeviceConnectHelper.getInstance().isConnected
        if (isConnected && ActivityUtils.isNull(activity)) {
            PageTracker.log("send idle from CourseDetailPage")
            SocketManager.startSendData("idle", "", null)
        }
        if (mCourseDetailInfo?.liveInfo?.let { !it.reserved } == true) {
            //用于刷新预约列表接口
            LiveEventBus.get<Any>("refresh_live_reserve_list").post(mContentId)
        }
        super.onBackPressed()
    }

    /**
     * The refresh request code reloads the detail. Every result is also forwarded to the
     * connection helper, and the button is then reset from its connected flag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_NEED_REFRESH) {
            requestCourseDetail()
        }
        DeviceConnectHelper.getInstance().onActivityResult(requestCode, resultCode, data)
        updateButtonText(if (DeviceConnectHelper.getInstance().isConnected) ButtonStat.Start else ButtonStat.Disconnect)
    }

    /**
     * Each removal commits immediately and ignores saved state, then the list is emptied for the
     * rebuild.
     */
    private fun removeAllFragments() {
        for (fragment in fragmentList.toTypedArray()) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.remove(fragment).commitNowAllowingStateLoss()
        }
        fragmentList.clear()
    }

    companion object {
        /**
         * 返回此页面时需要刷新课程详情的 requestCode
         */
        const val REQUEST_CODE_NEED_REFRESH = 51
        private const val LIVE_TRAINING_ENDED = "live_training_ended"
        /**
         * The id is passed as a string; initData parses it back to a Long.
         */
        fun start(context: Context, contentId: String) {
            Intent(context, NewCourseDetailActivity::class.java).run {
                putExtra("contentId", contentId)
                context.startActivity(this)
            }
        }
    }

    /**
     * Load result handler. On success it calls initView, initCourseData and initVirge in that
     * order, because initVirge needs the stored detail. Results that arrive after the page starts
     * finishing are ignored.
     */
    class CourseDetailCallback(
        private val activity: NewCourseDetailActivity,
        private val needDialog: Boolean,
        viewModel: CourseDetailViewModel2
    ) : LoginAwareSubscriber<NewCourseDetailInfo>(viewModel) {
        override fun isShowDialog(): Boolean = needDialog
        override fun onSuccess(detailInfo: NewCourseDetailInfo?) {
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
            // A success with no body is treated as fatal: the page shows a toast and closes.
            if (detailInfo == null) {
                ToastUtils.showToast(R.string.toast_get_course_detail_failed)
                activity.finish()
                return
            }
            activity.initView()
            activity.initCourseData(detailInfo)
            activity.initVirge()
        }

        override fun onError(code: String?, errorMsg: String?) {

            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
            // These three content codes, matched without regard to case, show a non-cancelable
            // offline dialog whose only button closes the page. Any other error goes to the base
            // handling, then the retry view shows with the message.
            if ("CONTENT_100005".equals(code, true) ||
                "CONTENT_100006".equals(code, true) ||
                "CONTENT_100001".equals(code, true)
            ) {
                val commonDialog = CommonDialog.Builder(activity).setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                    .setTitle(activity.resources.getString(R.string.label_course_offline))
                    .setPositiveButton(
                        R.string.common_guide_know
                    ) { _: CommonDialog ->
                        activity.finish()
                    }
                    .create()
                commonDialog.setCancelable(false)
                commonDialog.show()
            } else {
                super.onError(code, errorMsg)
                activity.binding.errorRetryView.binding.titleBar.setViewPlaceHolderVisibility(true)
                // 展现错误页面
                activity.binding.errorRetryView.show(errorMsg)
            }
        }

        /**
         * Hides the skeleton once the request completes, after the base completion handling.
         */
        override fun onComplete() {
            super.onComplete()
            activity.mSkeletonScreen.hide()
        }
    }

    /**
     * The first successful add shows a one-time tip and records it through addFav; later adds show
     * the normal success toast. A failure sets the heart back to unlit.
     */
    class AddFavoriteCallback(private val activity: NewCourseDetailActivity, viewModel: CourseDetailViewModel2) : LoginAwareSubscriber<Any>(viewModel) {

        override fun onSuccess(`object`: Any?) {
            if (LoginManager.getInstance().isFirstAddFav()) {
                ToastUtils.showToast(activity.resources.getString(R.string.tv_tip_first_add_fav))
                LoginManager.getInstance().addFav()
            } else {
                ToastUtils.showToast(activity.resources.getString(R.string.tv_add_fav_success))
            }
        }

        override fun onError(errorCode: String?, errorMsg: String?) {
            super.onError(errorCode, errorMsg)
            //失败时还原为之前的收藏状态
            activity.binding.layoutGradientTitle.mHeartImg.setHearted(false, true)
        }

        override fun isShowDialog() = false
    }

    /**
     * The base class toast is turned off and this class shows the error message itself. A failure
     * lights the heart again, since the user had just un-favorited it.
     */
    class CancelFavoriteCallback(private val activity: NewCourseDetailActivity, viewModel: CourseDetailViewModel2) : LoginAwareSubscriber<Any>(viewModel) {

        override fun onSuccess(any: Any?) {
            ToastUtils.showToast(activity.resources.getString(R.string.tv_cancel_fav))
        }

        override fun onError(errorCode: String?, errorMsg: String?) {
            super.onError(errorCode, errorMsg)
            ToastUtils.showToast(errorMsg)
            //失败时还原为之前的收藏状态
            activity.binding.layoutGradientTitle.mHeartImg.setHearted(true, true)
        }

        override fun isShowDialog() = false

        override fun isShowToast() = false
    }

    /**
     * Acts only when the observed flag is true, then resets it to false. The reset fires this
     * callback again, but get() is false, so it does not loop. The observable passed in must be
     * the one it is registered on.
     */
    class BooleanChangeCallback(private val observable: ObservableBoolean, private val callback: () -> Unit) :
        Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (observable.get()) {
                callback()
                //消耗该事件
                observable.set(false)
            }
        }
    }
}
