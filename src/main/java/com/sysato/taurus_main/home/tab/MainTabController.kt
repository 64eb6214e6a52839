/*
 * Drives a four-tab bottom navigation bar where each menu item's id is its index, which also picks
 * the matching Lottie icon and the matching fragment. The selected and reselected callbacks both
 * do the same work. They play the tapped icon's animation, rebuild the previous tab's icon, clear
 * the Mine tab's red dots when needed, swap fragments in one transaction and notify the page
 * listener. Construction selects tab 0 right away, so the fragments must already be built when the
 * init block runs.
 */
package com.sysato.taurus_main.home.tab

import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieDrawable
import com.sysato.taurus_base.utils.ThreadUtils
import com.sysato.taurus_main.R
import com.sysato.taurus_main.home.fragment.HomeFragment
import com.sysato.taurus_main.home.fragment.MineFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.ScheduleRouter
import unnamed.GradeRedDotManager
import unnamed.MineTabRedDotManager
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.TabLottieHelper

class MainTabController(
    private val fragmentManager: FragmentManager,
    private val navigationView: BottomNavigationView
) : BottomNavigationView.OnNavigationItemReselectedListener, BottomNavigationView.OnNavigationItemSelectedListener {

    // 当前显示的Fragment位置
    var position: Int? = null
    /**
     * Item id of the last tapped tab. It starts at 0 to match the tab shown at construction, and
     * it decides whose icon is rebuilt on the next tap.
     */
    private var preClickPosition = 0
    private var pageChangeListener: PageSelectedListener? = null
    /**
     * Fragment currently shown, which is hidden at the start of the next switch; it is null only
     * before the first switch.
     */
    private var currentFragment: Fragment? = null

    /**
     * Index i is both menu item id i and fragments[i], so adding a tab means extending both lists
     * in the same order.
     */
    private val lottieAnimationList = arrayListOf(
        TabLottieAnimation.HOME,
        TabLottieAnimation.COURSE,
        TabLottieAnimation.SCHEDULE,
        TabLottieAnimation.MINE
    )

    // 顺序和lottieAnimationList一致
    private val fragments: MutableList<Fragment> = mutableListOf(
        HomeFragment(),
        FlutterBoostFragment.CachedEngineFragmentBuilder()
            .url("explore/tab") // 设置Flutter路由url
            .build<FlutterBoostFragment>(),
        FlutterBoostFragment.CachedEngineFragmentBuilder()
            .url("activity/tab") // 设置Flutter路由url
            .build<FlutterBoostFragment>(),
        ARouter.getInstance()
            .build("/taurus/PersonalFragment")
            .navigation() as? Fragment ?: MineFragment()
    )

    /**
     * Runs after the property initializers above, so fragments already exists when selecting item
     * 0 reaches showFragment. The page listener cannot be set yet, so that first selection is
     * never reported to it.
     */
    init {
        // 设置底部栏按钮的点击和图标
        initBottomNavigationView()
    }

    fun setPageChangeListener(listener: PageSelectedListener?) {
        this.pageChangeListener = listener
    }

    private fun initBottomNavigationView() {
        with(navigationView.menu) {
            // 每个tab添加一个菜单项，itemId即为位置
            repeat(lottieAnimationList.size) {
                        // Every item gets order 0, so items keep their insertion order and item id
                        // it sits at position it.
                        add(0, it, 0, "")
            }
            setLottieDrawable(this, lottieAnimationList)
            initEvent()
        }
    }

    private fun setLottieDrawable(menu: Menu, list: ArrayList<TabLottieAnimation>){
        for (i in 0..<list.size){
            menu.findItem(i)?.icon = TabLottieHelper.getLottieDrawable(list[i], navigationView)
        }
    }

    /**
     * 设置底部栏的按钮点击事件
     */
    private fun initEvent() {
        // 设置按钮被选中时的回调
        navigationView.apply {
            // Both listeners end in setCurrentItem, so selecting item 0 below shows the home
            // fragment whether the bar treats it as a new selection or a reselection.
            setOnNavigationItemSelectedListener(this@MainTabController)
            setOnNavigationItemReselectedListener(this@MainTabController)
            // 显示首页
            setSelectedItemId(0)
        }
    }

    /**
     * Example: on tab 0, tapping tab 2 plays tab 2's animation and replaces tab 0's icon with a
     * fresh HOME drawable. Tapping tab 2 again only replays it.
     */
    private fun handlePlayLottieAnimation(item: MenuItem){
        (item.icon as? LottieDrawable)?.playAnimation()
        // 重置上一个tab的动画图标
        if (item.itemId != preClickPosition) {
            // Not null here, because preClickPosition only ever holds an id taken from this menu.
            val preMenuItem = navigationView.menu.findItem(preClickPosition)!!
            preMenuItem.icon = TabLottieHelper.getLottieDrawable(lottieAnimationList[preClickPosition], navigationView)
        }
    }

    /**
     * Index 3 is the Mine tab. Each red dot flag is cleared and its hide event posted only when it
     * was set, so repeated visits post nothing.
     */
    private fun setCurrentItem(index: Int) {
        // 有红点的tab
        if (index == 3){
            // 勋章红点
            if (MineTabRedDotManager.hasIsShowMineTabRedDotKey()) {
                // 隐藏红点
                MineTabRedDotManager.setIsShowMineTabRedDot(false)
                // 广播
                LiveEventBus.get<Any>("mine_tab_medal_red_dot_hide").post(null)
            }

            // 等级红点
            if (GradeRedDotManager.mineIsShow) {
                // 隐藏红点
                GradeRedDotManager.mineIsShow = false
                // 广播
                LiveEventBus.get<Any>("mine_tab_grade_red_dot_hide").post(null)
            }
        }
        showFragment(index)
    }

    /**
     * Goes through the navigation bar rather than showFragment, so the animation, red dot handling
     * and listener all run as they would for a tap.
     */
    fun setCurrentTag(index: Int){
        navigationView.setSelectedItemId(index)
    }

    /**
     * Reselecting the shown tab hides and then shows the same fragment in one transaction, so it
     * stays visible and the listener is still called.
     */
    private fun showFragment(index: Int) {
        this.position = index
        val fragment = fragments[index]
        val transaction = fragmentManager.beginTransaction()

        // 隐藏当前显示的Fragment
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        currentFragment = fragment

        // 确保所有挂起的事务都已经执行
        fragmentManager.executePendingTransactions()

        // 检查Fragment是否已经被添加到容器中
        if (!fragment.isAdded && fragmentManager.findFragmentByTag(index.toString()) == null) {
            // The tag is the index as text, for example "2"; a fragment that is already added or
            // found under that tag goes to show instead of add.
            transaction.add(R.id.fl_fragment, fragment,index.toString())
        } else {
            transaction.show(fragment)
        }

        // Allowing state loss lets the switch commit even after the activity has saved its state.
        transaction.commitAllowingStateLoss()
        pageChangeListener?.onPageSelected(index)
    }

    private fun handleNavigationItem(item: MenuItem){
        handlePlayLottieAnimation(item)
        // Must follow handlePlayLottieAnimation, which still needs the previous id to rebuild that
        // tab's icon.
        preClickPosition = item.itemId
    }

    /**
     * 点击底部菜单按钮时的回调方法，切换Fragment
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        handleNavigationItem(item)
        setCurrentItem(item.itemId)
        // Returning true lets the bar mark the tapped item as selected.
        return true
    }

    /**
     * 重复点击当前选中的菜单按钮时的回调
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        handleNavigationItem(item)
        setCurrentItem(item.itemId)
    }

    /**
     * 滚动到指定的卡片
     */
    fun scrollTo(nav: String) {
        // Card keys act only when their tab is current. Tab 1 keys scroll through ScheduleRouter
        // after a 4000 ms delay, tab 0 keys go straight to HomeFragment, and unknown keys do
        // nothing.
        when (nav) {
            "programs",
            "custom_classes",
            "collections" ->
                if (this.position == 1) ThreadUtils.postToUiThreadDelayed(Runnable { ScheduleRouter.callScrollToCard(nav) }, 4000L)
            "new_banner",
            "new_release",
            "sysato_day",
            "recommend",
            "trending",
            "challenge",
            "next_up" -> {
                if (this.position != 0) return
                with(fragments[0] as? HomeFragment ?: return) {
                    scrollTo(nav)
                }
            }
        }
    }

    interface PageSelectedListener {
        fun onPageSelected(position: Int)
    }

    /**
     * Only builds the controller, because construction itself wires the bar and shows tab 0.
     */
    companion object Factory {
        fun setupWithNavigation(fragmentManager: FragmentManager,
                                navigationView: BottomNavigationView) =
            MainTabController(fragmentManager, navigationView)
    }
}
