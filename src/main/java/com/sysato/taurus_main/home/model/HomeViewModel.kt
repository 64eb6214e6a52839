/*
 * Builds the home feed as an ordered list of section objects and binds each one to its own layout
 * through a single RecyclerView adapter. initData requests the user's page info and the home index
 * together, and on success handleData rebuilds homeList from the index map, fills the long-lived
 * section sources, and notifies the adapter. onBindViewHolder then sets up each section's inner
 * list: spacing, snapping, show-all routes, and page listeners that write the current page back
 * into the sources so a rebind scrolls back to it. firstLoad is shared by handleData and the
 * binder, so that only the very first next-up section is inserted late and animated in.
 */
package com.sysato.taurus_main.home.model

import android.app.Application
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.BezierInterpolator
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.AutoConnectHelper
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.socket.ConnectStatus
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_common.widget.StartAlignSnapHelper
import com.sysato.taurus_common.widget.TaurusTextView
import com.sysato.taurus_main.BR
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.data.BannerModel
import com.sysato.taurus_main.datasource.data.ChallengeSection
import com.sysato.taurus_main.datasource.data.CollectionSection
import com.sysato.taurus_main.datasource.data.SysatoDaySection
import com.sysato.taurus_main.datasource.data.NewReleasesSection
import com.sysato.taurus_main.datasource.data.NextUpSection
import com.sysato.taurus_main.datasource.data.RecommendModel
import com.sysato.taurus_main.datasource.data.TrendingModel
import com.sysato.taurus_main.datasource.entity.CollectionItem
import com.sysato.taurus_main.datasource.entity.HaveSysatoDay
import com.sysato.taurus_main.datasource.entity.HomeBanner
import com.sysato.taurus_main.datasource.entity.HomeChallenge
import com.sysato.taurus_main.datasource.entity.HomeCollection
import com.sysato.taurus_main.datasource.entity.HomeSysatoDay
import com.sysato.taurus_main.datasource.entity.HomeHeaderGreeting
import com.sysato.taurus_main.datasource.entity.HomeIndex
import com.sysato.taurus_main.datasource.entity.HomeNewReleases
import com.sysato.taurus_main.datasource.entity.HomeNextUp
import com.sysato.taurus_main.datasource.entity.HomeRecommend
import com.sysato.taurus_main.datasource.entity.HomeTrending
import com.sysato.taurus_main.datasource.entity.HomeWhatIsNew
import com.sysato.taurus_main.datasource.entity.NextUpContent
import com.sysato.taurus_main.datasource.entity.RecommendContent
import com.sysato.taurus_main.datasource.entity.SortModule
import com.sysato.taurus_main.datasource.entity.WeeklyTarget
import com.sysato.taurus_main.widget.HomeCardTitleView
import com.sysato.utils.AppContextHolder
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import unnamed.BindingCommand
import unnamed.ZipObserver
import com.sysato.taurus.data.CoursePlayLauncher
import unnamed.DelayedTrigger
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.ResponseZipper
import unnamed.RouteNavigator
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.SingleLiveEvent
import unnamed.TaurusRepository
import com.sysato.taurus_common.datasource.data.VirgoUpdateChecker
import unnamed.Zip2Callback
import unnamed.inVisible

class HomeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Set to false once handleData has finished filling homeList, just before the adapter is
     * notified.
     */
    val skeletonEvent = SingleLiveEvent<Boolean>()
    /**
     * Turned on at the end of every handleData run, after the adapter has been notified of the new
     * list.
     */
    var onDataLoaded = DelayedTrigger(200)
    /**
     * The section sources live as long as the view model and are reused on every load; handleData
     * only swaps their data, so page indexes saved by the page listeners survive a reload.
     * recommendSource, nextUpSource and collectionSource are public because those listeners write
     * their index fields.
     */
    val recommendSource = RecommendModel()
    private val sysatoDaySource = SysatoDaySection()
    private val challengeSource = ChallengeSection()
    private val bannerSource = BannerModel()
    val nextUpSource = NextUpSection()
    private val trendingSource = TrendingModel()
    val collectionSource = CollectionSection()
    private val newReleaseSource = NewReleasesSection()
    /**
     * Read once by the next header item that handleData creates and then reset to false, so only
     * the first load after it is set carries the flag.
     */
    var isOnBoarding = false

    /**
     * Set by the header binder to a drawable that matches the device's connection state; the
     * CONNECTING state leaves it unchanged.
     */
    val deviceIconField = ObservableField<Drawable>()
    /**
     * Receives the error message text when the combined home request reports an error.
     */
    val errorEvent = SingleLiveEvent<String>()
    /**
     * Stays true until the next-up section has been bound once; it controls both the delayed
     * insertion in handleData and the reveal animation in the binder.
     */
    private var firstLoad = true

    /**
     * Starts the update-notify registration, the user sport settings request and the auto-connect
     * request as soon as the view model is created; nothing in this class reads their results.
     */
    init {
        VirgoUpdateChecker.getVirgoUpdateInfo()
        CommonRepository.getUserSportSettings()
        AutoConnectHelper.requestAutoConnectDevice()
    }

    /**
     * Zips the page-info and home-index requests so that both results arrive together in
     * onZipSuccess; the personal info is stored in UserInfoManager before handleData builds the
     * list from the index map.
     */
    fun initData() {
        ResponseZipper.zip(
            "",
            CommonRepository.userPageInfoObservable(),
            TaurusRepository.homeIndex(),
            object : ZipObserver<Any>() {
                override fun onError(errorCode: String, errorMsg: String) {
                    errorEvent.value = errorMsg
                }
            },
            object : Zip2Callback<PersonalInfo, Map<String, Any>> {
                override fun onZipSuccess(personalInfo: PersonalInfo, map: Map<String, Any>) {
                    UserInfoManager.getInstance().setPersonalInfo(personalInfo)
                    handleData(map)
                }
            })
    }

    /**
     * Rebuilds the feed in a fixed order: the header always comes first, then next-up, then
     * banners, then the modules in the order of the server's sortModules list. A section is
     * skipped when its JSON is missing or, except for recommend, when it parses to an empty list.
     * Module types not listed in the when block are ignored.
     */
    private fun handleData(map: Map<String, Any>) {
        // The list is rebuilt from scratch on every load, and the adapter is told only once, at
        // the end.
        homeList.clear()

        // header
        val greeting = map["greeting"] as String?
        var weeklyTarget: WeeklyTarget? = null
        // weeklyTarget stays null when the key is absent; the header item is still added, and the
        // binder then shows the "none yet" text.
        val weeklyTargetJson = JsonUtils.getJsonStr(map, "weeklyTarget")
        if (weeklyTargetJson != null) {
            weeklyTarget = JsonUtils.parseJson<WeeklyTarget>(weeklyTargetJson, WeeklyTargetType().type)
        }
        // The header always sits at index 0. The delayed next-up insertion depends on this,
        // because it inserts at index 1.
        homeList.add(HomeHeaderGreeting(greeting, weeklyTarget).apply { onBoarding = this@HomeViewModel.isOnBoarding
            this@HomeViewModel.isOnBoarding = false })

        val nextUpContentsJson = JsonUtils.getJsonStr(map, "nextUpContents")
        val nextUpContents = if (nextUpContentsJson == null) null else JsonUtils.parseJson<MutableList<NextUpContent>>(
            nextUpContentsJson,
            NextUpContentListType().type
        )
        // An empty next-up list is treated the same as a missing one, so no section is added.
        val contents = nextUpContents?.takeIf { it.isNotEmpty() }
        if (contents != null) {
            // On the first load next-up is left out of the synchronous build. For example, with
            // header, banner and recommend at 0, 1 and 2, after 200 ms next-up is inserted at 1
            // and the others shift down. On later loads it is appended straight after the header.
            if (firstLoad) {
                // 首次加载时延迟插入 nextUp
                CoroutinesUtils.runOnUiThreadDelay(viewModelScope, 200, {
                    // When only the header exists, or the list is empty, appending is used,
                    // because inserting at 1 needs at least one element. The HomeNextUp check
                    // stops a second copy being inserted if one is already at index 1.
                    if (homeList.size <= 1) {
                        homeList.add(createNextUpItem(contents))
                    } else if (homeList[1] !is HomeNextUp) {
                        homeList.add(1, createNextUpItem(contents))
                    }
                })
            } else {
                homeList.add(createNextUpItem(contents))
            }
        }
        val bannerJson = JsonUtils.getJsonStr(map, "banners")
        val homeBanners = if (bannerJson == null) null else JsonUtils.parseJson<MutableList<HomeBanner>>(
            bannerJson,
            HomeBannerListType().type
        )
        // Banners are shown only when the list is non-empty; the section wraps the shared
        // bannerSource rather than the list itself.
        val banners = homeBanners?.takeIf { it.isNotEmpty() }
        if (banners != null) {
            bannerSource.setBanners(banners)
            homeList.add(HomeWhatIsNew(bannerSource))
        }

        //sortModules
        val sortModulesJson = JsonUtils.getJsonStr(map, "sortModules")
        val sortModules = if (sortModulesJson == null) null else JsonUtils.parseJson<MutableList<SortModule>>(
            sortModulesJson,
            SortModuleListType().type
        )
        // Each module's content is looked up in the same map under the module's own key, so the
        // server decides both which sections appear and their order. A missing sortModules list
        // adds nothing after the banners.
        if (sortModules != null) {
            sortModules.forEach {
                when (it.type) {
                    "RECOMMEND_CONTENTS_V2" -> {
                        val jsonStr = JsonUtils.getJsonStr(map, it.key)
                        val recommendContents = if (jsonStr == null) null else JsonUtils.parseJson<MutableList<RecommendContent>>(
                            jsonStr,
                            RecommendContentListType().type
                        )
                        // Only a null result skips recommend. Unlike the other modules, an empty
                        // recommend list still adds a section.
                        if (recommendContents == null)
                            // return@forEach skips to the next module, like continue.
                            return@forEach

                        recommendSource.setRecommendData(recommendContents)
                        homeList.add(HomeRecommend(recommendSource))
                    }

                    "LATEST_CONTENTS" -> {
                        val jsonStr = JsonUtils.getJsonStr(map, it.key)
                        val list = if (jsonStr == null) null else JsonUtils.parseJson<MutableList<HomeIndex>>(
                            jsonStr,
                            LatestIndexListType().type
                        )
                        val newReleaseContents = list?.takeIf { it.isNotEmpty<HomeIndex>() }
                        if (newReleaseContents == null)
                            return@forEach
                        newReleaseSource.setReleaseData(newReleaseContents)
                        homeList.add(HomeNewReleases(newReleaseSource))
                    }

                    "CHALLENGE_CONTENTS" -> {
                        val jsonStr = JsonUtils.getJsonStr(map, it.key)
                        val list = if (jsonStr == null) null else JsonUtils.parseJson<MutableList<HomeIndex>>(
                            jsonStr,
                            HomeIndexListType().type
                        )
                        val challengeContents = list?.takeIf { it.isNotEmpty<HomeIndex>() }
                        if (challengeContents == null)
                            return@forEach

                        challengeSource.setChallengeData(challengeContents)
                        homeList.add(HomeChallenge(challengeSource))
                    }

                    "HOTTEST_CONTENTS" -> {
                        val jsonStr = JsonUtils.getJsonStr(map, it.key)
                        val list = if (jsonStr == null) null else JsonUtils.parseJson<MutableList<HomeIndex>>(
                            jsonStr,
                            TrendingIndexListType().type
                        )
                        val trendingContents = list?.takeIf { it.isNotEmpty<HomeIndex>() }
                        if (trendingContents == null)
                            return@forEach

                        trendingSource.setTrendingData(trendingContents)
                        homeList.add(HomeTrending(trendingSource))
                    }
                    "HAVE_SYSATO_DAYS" -> {
                        val json = JsonUtils.getJsonStr(map, it.key)
                        val list = if (json == null) null else JsonUtils.parseJson<MutableList<HaveSysatoDay>>(
                            json,
                            HaveSysatoDayListType().type
                        )
                        // The elvis return skips this module when the list is null or empty.
                        val sysatoDays = list?.takeIf { it.isNotEmpty<HaveSysatoDay>() } ?: return@forEach
                        sysatoDaySource.setSysatoDayData(sysatoDays)
                        homeList.add(HomeSysatoDay(sysatoDaySource))
                    }
                    "UNSUBSCRIBED_SUBJECTS" -> {
                        val json = JsonUtils.getJsonStr(map, it.key)
                        val list = if (json == null) null else JsonUtils.parseJson<MutableList<CollectionItem>>(
                            json,
                            CollectionItemListType().type
                        )
                        val collectionItems = list?.takeIf { it.isNotEmpty<CollectionItem>() } ?: return@forEach
                        collectionSource.setData(collectionItems)
                        homeList.add(HomeCollection(collectionSource))
                    }
                }
            }
        }
        // Hiding the skeleton, notifying the adapter and turning on the trigger happen only after
        // every section has been added. The delayed next-up insertion, if any, still comes later.
        skeletonEvent.value = false
        homeAdapter.notifyDataSetChanged()
        onDataLoaded.turnOn()
    }


    /**
     * Holds section items of mixed types. Each item's class selects its layout through
     * homeBinding, so every type added in handleData needs a mapping there.
     */
    val homeList = ObservableArrayList<Any>()

    /**
     * Caps next-up at three entries: 5 contents give subList(0, 3), and 2 give subList(0, 2).
     */
    private fun createNextUpItem(contents: List<NextUpContent>): HomeNextUp {
        nextUpSource.setNextUpContents(contents.subList(0, Math.min(contents.size, 3)))
        return HomeNextUp(nextUpSource)
    }

    /**
     * Scans in order and returns the first index whose item type matches the nav key. It returns
     * -1 for an unknown key or a section that is absent. "new_banner" resolves to the header item,
     * and HomeWhatIsNew and HomeCollection have no key.
     */
    fun getIndexOfSection(nav: String): Int {
        for (i in homeList.indices) {
            val item = homeList[i]
            if (item is HomeHeaderGreeting) {
                if (nav == "new_banner") {
                    return i
                }
            } else if (item is HomeNextUp) {
                if (nav == "next_up") {
                    return i
                }
            } else if (item is HomeSysatoDay) {
                if (nav == "sysato_day") {
                    return i
                }
            } else if (item is HomeTrending) {
                if (nav == "trending") {
                    return i
                }
            } else if (item is HomeChallenge) {
                if (nav == "challenge") {
                    return i
                }
            } else if (item is HomeNewReleases) {
                if (nav == "new_release") {
                    return i
                }
            } else if (item is HomeRecommend) {
                if (nav == "recommend") {
                    return i
                }
            }
        }
        return -1
    }


    /**
     * Run by ConnectDeviceClickHandler when the header's device status icon is tapped.
     */
    val connectDeviceCommand = BindingCommand<Any>(this::openDeviceManager);

    /**
     * Opens the device manager from the current activity with false, where startCourse passes
     * true, and records the click together with the connection state.
     */
    private fun openDeviceManager() {
        DeviceConnectHelper.getInstance().startDeviceManager(
            AppManager.getAppManager().currentActivity(),
            false
        )

        PageTracker.track("click_device_icon", ConnectStateLogger)
    }


    /**
     * Each section class maps to a binding variable and a layout. Any class added to homeList
     * without a mapping here cannot be bound.
     */
    val homeBinding: OnItemBindClass<Any> = OnItemBindClass<Any>().apply {
        map(
            HomeHeaderGreeting::class.java,
            BR.homeHeaderGreeting,
            R.layout.main_home_head_greeting_view
        )
        map(
            HomeNextUp::class.java,
            BR.homeNextUp,
            R.layout.main_home_next_up_view
        )
        map(
            HomeWhatIsNew::class.java,
            BR.homeWhatIsNew,
            R.layout.main_home_what_is_new_view
        )
        map(
            HomeSysatoDay::class.java,
            BR.homeSysatoDay,
            R.layout.main_home_sysato_day_view
        )
        map(
            HomeTrending::class.java,
            BR.homeTrending,
            R.layout.main_home_trending_view
        )
        map(HomeChallenge::class.java, BR.homeChallenge, R.layout.main_home_challenge_view)
        map(HomeNewReleases::class.java, BR.homeNewRelease, R.layout.main_home_new_releases_view)
        map(HomeRecommend::class.java, BR.homeRecommend, R.layout.main_home_recommend_view)
        map(HomeCollection::class.java, BR.homeCollection, R.layout.main_home_collection_view)
    }

    /**
     * Adds the horizontal spacing decoration only when the list has none yet, so rebinding a
     * recycled view does not stack the offsets. The same view is returned.
     */
    fun setItemDecoration(rlView: RecyclerView): RecyclerView {
        if (rlView.itemDecorationCount == 0) {
            rlView.addItemDecoration(HorizontalItemDecoration(rlView))
        }
        return rlView
    }

    /**
     * super.onBindViewHolder runs first so data binding has already applied the item. The code
     * below then does the per-section view work that binding does not cover. It reads items from
     * homeList by position.
     */
    val homeAdapter: BindingRecyclerViewAdapter<*> = object : BindingRecyclerViewAdapter<Any?>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
            super.onBindViewHolder(holder, position, payloads)
            val item = homeList[position]
            if (item is HomeHeaderGreeting) {
                val tvContent = holder.itemView.findViewById<TaurusTextView>(R.id.tv_content)
                // The text fades out over 300 ms, is swapped, and fades back in, but only when the
                // greeting has changed, so rebinding with the same text does not flicker.
                if (item.convertGreeting() != tvContent.text.toString()) {
                    tvContent.animate()
                        .alpha(0.0f)
                        .setDuration(300L)
                        .setInterpolator(BezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f))
                        .withEndAction {
                            tvContent.text = item.convertGreeting()
                            tvContent.animate()
                                .alpha(1f)
                                .setDuration(300L)
                                .setInterpolator(BezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f))
                                .start()
                        }
                        .start()
                }

                val ivVirgoStatus =
                    holder.itemView.findViewById<SafeLottieAnimationView>(R.id.lottie_virgo_status)

                // The status animation view and deviceIconField are set from different drawables
                // per state. In CONNECTING only the animation file is played; other statuses leave
                // both untouched.
                if (item.isNotDeviceId()) {
                    ivVirgoStatus.setImageResource(R.mipmap.icon_mine_mirror_normal)
                    deviceIconField.set(
                        ContextCompat.getDrawable(
                            ivVirgoStatus.context,
                            R.mipmap.icon_mine_mirror_normal
                        )
                    )
                } else {
                    when (item.connectStatus) {
                        ConnectStatus.NO_CONNECT -> {
                            ivVirgoStatus.setImageResource(R.mipmap.icon_mine_mirror_no_connect)
                            deviceIconField.set(
                                ContextCompat.getDrawable(
                                    ivVirgoStatus.context,
                                    R.mipmap.icon_mine_mirror_close
                                )
                            )
                        }

                        ConnectStatus.CONNECTED -> {
                            ivVirgoStatus.setImageResource(R.mipmap.icon_mine_mirror_connect)
                            deviceIconField.set(
                                ContextCompat.getDrawable(
                                    ivVirgoStatus.context,
                                    R.mipmap.icon_mine_mirror_open
                                )
                            )
                        }

                        ConnectStatus.CONNECTING -> {
                            ivVirgoStatus.setLottieFileName("ani/device/virgo_connection_status.json")
                            ivVirgoStatus.playAnimation()
                        }

                        else -> {}
                    }
                }
                // Both click listeners are set again on every bind, wrapped in SafeClickListener.
                val connectDeviceClick = ConnectDeviceClickHandler(this@HomeViewModel)

                ivVirgoStatus.setOnClickListener(SafeClickListener(connectDeviceClick))

                val llConnectDevice =
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_connect_device)

                llConnectDevice.setOnClickListener(SafeClickListener(ConnectDeviceButtonLogger))

                val llCompleteness =
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_completeness)

                // The completeness row is rebuilt on every bind. Clearing the old views first
                // prevents duplicate day icons.
                llCompleteness.removeAllViews()
                // Sizes in dp: 2 for the top margin, 4 for the gap after each icon, 12 for a day
                // icon, and 16 for the celebrate icon.
                val spPadding = ScreenUtils.dp2px(llCompleteness.context, 2)
                val innerSpPadding = ScreenUtils.dp2px(llCompleteness.context, 4)
                val spSize = ScreenUtils.dp2px(llCompleteness.context, 12)
                val lineSize = ScreenUtils.dp2px(llCompleteness.context, 16)

                // A missing target, or one of zero or fewer days, shows only the "none yet" text.
                if ((item.weeklyTarget?.weeklyWorkoutDays ?: 0) <= 0) {
                    val tvNoneYet = TaurusTextView(llCompleteness.context).apply {
                        text = context.getString(R.string.none_yet)
                        setTextColor(context.getColor(R.color.color_777777))
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)
                    }
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(0, spPadding, 0, 0)
                    llCompleteness.addView(tvNoneYet, layoutParams)
                } else {
                    // Example: a target of 3 with 5 recorded days where days 1, 2 and 4 are
                    // complete. Five day icons are added, with a divider before the fourth, at
                    // index 3. After the last icon weeklyDone is 3, which is at least 3, so the
                    // celebrate icon is appended.
                    var weeklyDone = 0
                    var index = 0
                    val completions = item.weeklyTarget?.dailyWorkoutCompletions
                    if (completions != null) {
                        completions.forEach { dayComplete ->
                            if (dayComplete.isDayComplete()) weeklyDone++
                            // 超出周目标的天数前插入分隔线
                            if (index == item.weeklyTarget?.weeklyWorkoutDays) {
                                val lineView = View(llCompleteness.context).apply {
                                    setBackgroundResource(R.color.color_D9D9D9)
                                }
                                val layoutParams = LinearLayout.LayoutParams(
                                    ScreenUtils.dp2px(llCompleteness.context, 1),
                                    ScreenUtils.dp2px(llCompleteness.context, 10)
                                )
                                layoutParams.setMargins(
                                    0,
                                    ScreenUtils.dp2px(llCompleteness.context, 3), innerSpPadding, 0
                                )
                                llCompleteness.addView(lineView, layoutParams)
                            }
                            val ivDay = ImageView(llCompleteness.context).apply {
                                setImageResource(dayComplete.completeIconRes())
                            }
                            val layoutParams = LinearLayout.LayoutParams(
                                spSize,
                                spSize
                            )
                            layoutParams.setMargins(0, spPadding, innerSpPadding, 0)
                            llCompleteness.addView(ivDay, layoutParams)
                            // The celebrate icon is added only after the last recorded day, and
                            // only when the completed days reach the weekly target.
                            if (index == completions.size - 1 && weeklyDone >= item.weeklyTarget!!.weeklyWorkoutDays) {
                                val ivCelebrate = ImageView(llCompleteness.context).apply {
                                    setImageResource(R.mipmap.icon_celebrate_weekly)
                                }
                                val layoutParams = LinearLayout.LayoutParams(
                                    lineSize,
                                    lineSize
                                )
                                layoutParams.setMargins(
                                    innerSpPadding, 0, 0, 0
                                )
                                llCompleteness.addView(ivCelebrate, layoutParams)
                            }
                            index++
                        }
                    }
                    // Pads the row with empty-day icons up to the target. For example, a target of
                    // 5 with 2 recorded days appends 3 empty icons, so at least the target number
                    // of icons is always shown.
                    val remain = item.weeklyTarget?.dailyWorkoutCompletions?.size ?: 0
                    if (item.weeklyTarget!!.weeklyWorkoutDays > remain) {
                        for (i in 0 until item.weeklyTarget!!.weeklyWorkoutDays - remain) {
                            val ivCycle = ImageView(llCompleteness.context).apply {
                                setImageResource(R.mipmap.icon_calendar_0_percent)
                            }
                            val layoutParams = LinearLayout.LayoutParams(
                                spSize,
                                spSize
                            )
                            layoutParams.setMargins(0, spPadding, innerSpPadding, 0)
                            llCompleteness.addView(ivCycle, layoutParams)
                        }
                    }
                }
            } else if (item is HomeNextUp) {
                // The show-all control on the title is visible only when next-up has at least
                // three items.
                val homePlanView = holder.itemView.findViewById<HomeCardTitleView>(R.id.home_plan_view)
                homePlanView.rightView.visibility =
                    if (nextUpSource.nextUpList.size >= 3) View.VISIBLE else View.GONE
                homePlanView.setOnRightListener {
                    ARouter.getInstance().build("/taurusMain/NextUpListActivity").navigation()
                }
                // The play listener is replaced on every bind and sends play requests to
                // startCourse.
                nextUpSource.setCoursePlayListener(CoursePlayCallback(this@HomeViewModel))
                val rvNextUp = holder.itemView.findViewById<RecyclerView>(R.id.rv_next_up)
                setItemDecoration(rvNextUp)
                // Snapping and page tracking are set up only when there is more than one item. The
                // list first scrolls back to the index that NextUpPageListener saved.
                // onFlingListener is cleared first because a RecyclerView holds a single fling
                // listener.
                if (nextUpSource.nextUpList.size > 1) {
                    rvNextUp.scrollToPosition(nextUpSource.index)
                    rvNextUp.clearOnScrollListeners()
                    rvNextUp.onFlingListener = null
                    val snapHelper: PagerSnapHelper = PagerSnapHelper()
                    snapHelper.attachToRecyclerView(rvNextUp)

                    rvNextUp.addOnScrollListener(NextUpPageListener(snapHelper, this@HomeViewModel))
                }
                // The first bind hides the title and the list, then reveals them with animation
                // 200 ms later. Clearing firstLoad here means later binds and later loads skip
                // both the delay and the animation.
                if (firstLoad) {
                    holder.itemView.findViewById<HomeCardTitleView>(R.id.home_plan_view).inVisible()
                    holder.itemView.findViewById<RecyclerView>(R.id.rv_next_up).inVisible()
                    CoroutinesUtils.runOnUiThreadDelay(viewModelScope, 200, { PlanViewAnimationRunner(holder).invoke() })
                    firstLoad = false
                }
            } else if (item is HomeWhatIsNew) {
                val rlHomeNewList = holder.itemView.findViewById<RecyclerView>(R.id.rl_home_new_list)
                setItemDecoration(rlHomeNewList)
                // The fling listener is cleared before the start-aligned snap helper, with 6 dp
                // spacing, is attached on each bind.
                rlHomeNewList.onFlingListener = null
                val itemSpacing = ScreenUtils.dp2px(rlHomeNewList.context, 6)
                val snapHelper = StartAlignSnapHelper(itemSpacing)
                snapHelper.attachToRecyclerView(rlHomeNewList)
            } else if (item is HomeSysatoDay) {
                val rlSysatoDay = holder.itemView.findViewById<RecyclerView>(R.id.rl_sysato_day)

                // The decoration count marks a view that has already been set up. The snap helper,
                // restored position, title and page listener are installed only once per view.
                // When item.isNotEmpty() is false nothing is installed, and the check repeats on
                // the next bind.
                if (rlSysatoDay.itemDecorationCount == 0) {
                    if (item.isNotEmpty()) {
                        setItemDecoration(rlSysatoDay)
                        val itemSpacing = ScreenUtils.dp2px(rlSysatoDay.context, 6)
                        val snapHelper = StartAlignSnapHelper(itemSpacing)
                        snapHelper.attachToRecyclerView(rlSysatoDay)
                        rlSysatoDay.scrollToPosition(this@HomeViewModel.sysatoDaySource.position)
                        val subTitlelist =
                            this@HomeViewModel.sysatoDaySource.subTitleList
                        val viewPagerTitle = holder.itemView.findViewById<HomeCardTitleView>(R.id.card_title_view)
                        // The title shows the second string of the pair at the saved position, and
                        // FeatureCardPageListener keeps it in sync while paging.
                        viewPagerTitle.setLeftText(subTitlelist[this@HomeViewModel.sysatoDaySource.position].second)
                        rlSysatoDay.addOnScrollListener(
                            FeatureCardPageListener(
                                snapHelper,
                                viewPagerTitle,
                                subTitlelist
                            )
                        )
                    }
                }
            } else if (item is HomeTrending) {
                val rlTrendingView = holder.itemView.findViewById<RecyclerView>(R.id.rl_trending_view)
                // Trending uses bottom spacing between rows instead of the horizontal decoration,
                // and no snapping.
                if (rlTrendingView.itemDecorationCount == 0) {
                    rlTrendingView.addItemDecoration(TrendingItemDecoration(rlTrendingView))
                }
                val rlTrendingTitle = holder.itemView.findViewById<HomeCardTitleView>(R.id.home_trending_view)
                // Show-all opens the explore list sorted by heat and tags the click with the
                // trending module name.
                rlTrendingTitle.setOnRightListener {
                    RouteNavigator.open(
                        AppContextHolder.getContext(),
                        "sysato://flutter/explore/list/all?orderField=HEAT"
                    )
                    PageTracker.track("click_show_all_button", TrendingModuleLogger)
                }
            } else if (item is HomeChallenge) {
                setItemDecoration(holder.itemView.findViewById(R.id.rl_challenge_view))
                val rlChallengeTitle =
                    holder.itemView.findViewById<HomeCardTitleView>(R.id.home_challenge_view)
                // Show-all opens the challenge explore list and tags the click with the challenge
                // module name.
                rlChallengeTitle.setOnRightListener {
                    RouteNavigator.open(
                        AppContextHolder.getContext(),
                        "sysato://flutter/explore/list/challenges"
                    )
                    PageTracker.track("click_show_all_button", ChallengeModuleLogger)
                }
            } else if (item is HomeNewReleases) {
                setItemDecoration(holder.itemView.findViewById(R.id.rl_releases_view))
                val rlReleaseTitle =
                    holder.itemView.findViewById<HomeCardTitleView>(R.id.home_release_view)
                // Show-all opens the explore list sorted by online time and tags the click with
                // the new-release module name.
                rlReleaseTitle.setOnRightListener {
                    RouteNavigator.open(
                        AppContextHolder.getContext(),
                        "sysato://flutter/explore/list/all?orderField=ONLINE_TIME"
                    )
                    PageTracker.track("click_show_all_button", NewReleaseModuleLogger)
                }
            } else if (item is HomeRecommend) {
                val rlRecommended = holder.itemView.findViewById<RecyclerView>(R.id.rl_recommend_view)
                setItemDecoration(rlRecommended)
                // As with next-up, the scroll position, snapping and page tracking apply only when
                // there is more than one recommend item.
                if (this@HomeViewModel.recommendSource.list.size > 1) {
                    rlRecommended.scrollToPosition(this@HomeViewModel.recommendSource.index)
                    rlRecommended.clearOnScrollListeners()
                    rlRecommended.onFlingListener = null
                    val recommendItemSpacing = ScreenUtils.dp2px(rlRecommended.context, 6)
                    val recommendHelper = StartAlignSnapHelper(recommendItemSpacing)
                    recommendHelper.attachToRecyclerView(rlRecommended)
                    rlRecommended.addOnScrollListener(RecommendPageListener(recommendHelper, this@HomeViewModel))
                }
            } else if (item is HomeCollection) {
                // Unlike recommend, the collection list restores its index and attaches snapping
                // whatever its item count.
                val rlCollectionView = holder.itemView.findViewById<RecyclerView>(R.id.rl_collection_view)
                setItemDecoration(rlCollectionView)
                rlCollectionView.scrollToPosition(this@HomeViewModel.collectionSource.index)
                rlCollectionView.clearOnScrollListeners()
                rlCollectionView.onFlingListener = null
                val itemSpacing = ScreenUtils.dp2px(rlCollectionView.context, 6)
                val helper = StartAlignSnapHelper(itemSpacing)
                helper.attachToRecyclerView(rlCollectionView)
                rlCollectionView.addOnScrollListener(CollectionPageListener(helper, this@HomeViewModel))
            }
        }
    }

    /**
     * Starts the course only when a device is connected. Otherwise it opens the device manager
     * with true, where openDeviceManager passes false. CoursePlayCallback calls it with a next-up
     * content id.
     */
    fun startCourse(contentId: Long) {
        //判断是否设备链接
        if (DeviceConnectHelper.getInstance().isConnected) {
            CoursePlayLauncher.startCourse(contentId)
        } else {
            DeviceConnectHelper.getInstance().startDeviceManager(AppManager.getAppManager().currentActivity(), true)
        }
    }



}
