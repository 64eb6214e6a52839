/*
 * Hosts the app's main screen: a bottom-navigation tab host whose tabs are driven by a tab
 * controller built in initData. Tabs can be chosen in three ways: by intent extras (both on launch
 * and in onNewIntent), by events on the "change_main_tab_position" bus channel, and by restoring
 * saved state. The view model fetches the weekly red dot on resume and on every page change while
 * one of the first three tabs is showing, and the result comes back over the event bus to show or
 * hide the mine icon. initData registers the connectivity receiver and the connection-status
 * observer, and onDestroy removes both.
 */
package com.sysato.taurus_main.home

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus_main.BR
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.StatusBarUtils
import com.sysato.taurus_common.datasource.data.AutoConnectHelper
import com.sysato.taurus_common.datasource.data.DeepLinkRouter
import com.sysato.taurus_common.datasource.data.VirgoUpdateChecker
import com.sysato.taurus_common.datasource.data.VirgoUpdateScheduler
import com.sysato.taurus_common.dialog.wndialog.manager.WnDialogManager
import com.sysato.taurus_common.socket.ConnectStatusHolder
import com.sysato.taurus_common.socket.ConnectStatusObserver
import com.sysato.taurus_main.R
import com.sysato.taurus_main.adv.ScenarioShowManager
import com.sysato.taurus_main.datasource.entity.WeeklyRedDot
import com.sysato.taurus_main.home.model.WeeklyDotViewModel
import com.sysato.taurus_main.home.tab.MainTabController
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.FlutterNotifier
import unnamed.MainActivityBinding

@Route(path = "/taurusMain/MainActivity")
class MainActivity : BaseActivity<MainActivityBinding, WeeklyDotViewModel>() {

    companion object {
        private const val POSITION = "position"
        private const val EXIT_TIME_GAP = 2000L
    }

    private val POSTION_TAG = "positionKey"
    private val EXTRA_NAV = "nav"

    private val PAGE_TAG_HOME = "home"
    private val PAGE_TAG_COURSE = "courseFilter"
    private val PAGE_TAG_CALENDAR = "calendar"
    private val PAGE_TAG_MINE = "mine"
    private var currentPosition = 0
    private val POSITION_HOME = 0
    private val POSITION_EXPLORE = 1
    private val POSITION_ACTIVITY = 2

    /**
     * Republishes every socket connection status on the "virgo_connect_status" bus channel, so
     * screens can observe it without touching ConnectStatusHolder; it is removed in onDestroy.
     */
    private val connectObserver = ConnectStatusObserver { status ->
        LiveEventBus.get<Any>("virgo_connect_status")
            .post(status)
    }

    /**
     * Read from the "keyTag" extra in initData and false when that extra is absent.
     */
    var isOnBoarding = false

    /**
     * Stays null until initData builds it; every use goes through a safe call, so tab switches
     * requested before then are silently dropped.
     */
    private var tabController: MainTabController? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DeepLinkRouter.openRouteIfNeed()
    }

    override fun initData() {
        super.initData()
        ScenarioShowManager.check(this)
        // Signed in: fetch the page map the pages' dialog requests are looked up in.
        WnDialogManager.getPageHookData()
        VirgoUpdateChecker.setAutoCheckUpdate(true)
        isOnBoarding = intent.getBooleanExtra("keyTag", false)
        registerReceiver()
        ConnectStatusHolder.getInstance().addObserver(connectObserver)

        // Built before the bus observer and switchCurrenTab below, so those tab requests find a
        // controller to act on.
        tabController = MainTabController.setupWithNavigation(
            supportFragmentManager,
            binding.bottomNavigation
        )
        LiveEventBus.get("change_main_tab_position", Int::class.java)
            .observe(this) { position ->
                setCurrentTab(position)
            }
        switchCurrenTab(intent)
        FlutterNotifier.notifyFlutter()
        binding.blurringView.setBlurredView(binding.layer)
    }


    override fun initLiveEventBus() {
        super.initLiveEventBus()
        LiveEventBus.get("EVENT_NOTIFY_WEEKLY_RED_DOT", WeeklyRedDot::class.java)
            .observe(this@MainActivity) {
                // A read flag hides the mine-tab dot and an unread one shows it.
                if (it.read) {
                    binding.mineNotifyIcon.visibility = View.GONE
                } else {
                    binding.mineNotifyIcon.visibility = View.VISIBLE
                }
            }
    }

    override fun onResume() {
        super.onResume()
        getWeeklyDotIfNeed()
    }

    /**
     * Only tabs 0, 1 and 2 trigger a fetch; for example, switching to the mine tab (3) does not
     * refresh the dot.
     */
    private fun getWeeklyDotIfNeed() {
        if (currentPosition == POSITION_HOME || currentPosition == POSITION_ACTIVITY || currentPosition == POSITION_EXPLORE) {
            viewModel.getWeeklyDot()
        }
    }

    /**
     * Maps the string tag extra to a tab index, for example "calendar" gives 2, and any other tag
     * falls back to 0. If a "nav" extra is also present, it is applied after the tab switch
     * through scrollTo. Exceptions are printed and swallowed.
     */
    fun switchCurrenTab(intent: Intent?) {
        if (intent != null) {
            val position = intent.getStringExtra(POSTION_TAG)
            val url = intent.getStringExtra(EXTRA_NAV)
            try {
                position?.let {
                    setCurrentTab(
                        when (position) {
                            PAGE_TAG_HOME -> {
                                0
                            }
                            PAGE_TAG_COURSE -> {
                                1
                            }
                            PAGE_TAG_CALENDAR -> {
                                2
                            }
                            PAGE_TAG_MINE -> {
                                3
                            }
                            else -> {
                                0
                            }
                        }
                    )
                }
                url?.let {
                    tabController?.scrollTo(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        switchCurrenTab(intent)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each selection records the index for getWeeklyDotIfNeed, gives tab 2 a light status bar
        // and every other tab a dark one, and then re-checks the red dot.
        tabController?.setPageChangeListener(object : MainTabController.PageSelectedListener {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                if (position != POSITION_ACTIVITY) {
                    StatusBarUtils.setDarkMode(this@MainActivity)
                } else {
                    StatusBarUtils.setLightMode(this@MainActivity)
                }
                getWeeklyDotIfNeed()
            }

        })
    }

    fun setCurrentTab(position: Int) {
        tabController?.setCurrentTag(position)
    }

    /**
     * Back does not return to a previous screen: it finishes this activity and everything
     * AppManager tracks, and returning true consumes the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            AppManager.getAppManager().finishAllActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        ConnectStatusHolder.getInstance().deleteObserver(connectObserver)
        unregisterReceiver()
        VirgoUpdateScheduler.getInstance()
            .clear()
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // Stores only the controller's current tab index, and nothing when the controller is null.
        tabController?.position?.let {
            outState.putInt(POSITION, it)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // -1 marks "no saved tab", so the current tab is left unchanged when no value was saved.
        val position = savedInstanceState.getInt(POSITION, -1)
        if (position != -1) {
            tabController?.setCurrentTag(position)
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Non-null only while registered; unregisterReceiver checks it and then clears it, so calling
     * that method twice does nothing the second time.
     */
    private var mWifiReceiver: BroadcastReceiver? = null
    private fun registerReceiver() {
        try {
            val intentFilter = IntentFilter()
            // Listens for connectivity broadcasts and passes them to AutoConnectHelper's listener.
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            mWifiReceiver = AutoConnectHelper.wifiReceiveListener()
            registerReceiver(mWifiReceiver, intentFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun unregisterReceiver() {
        try {
            if (mWifiReceiver != null) {
                unregisterReceiver(mWifiReceiver)
                mWifiReceiver = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isReportBuriedPoint(): Boolean {
        return false
    }

}
