/*
 * Shows the home tab: a skeleton placeholder covers the list until the view model signals success
 * or failure. On failure, an error view offers a retry that shows the skeleton again and reloads.
 * Data loads through viewModel.initData each time the tab becomes visible, and isResume and hidden
 * keep onResume and onHiddenChanged from loading twice. A device-connection event rewrites the
 * header row in place, scrolling fades the title in, and scrollTo jumps to a named section.
 */
package com.sysato.taurus_main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.sysato.taurus_main.BR
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.socket.ConnectStatus
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.HomeHeaderGreeting
import com.sysato.taurus_main.home.MainActivity
import com.sysato.taurus_main.home.model.HomeViewModel
import com.sysato.taurus_main.widget.NoAddItemAnimator
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.HomeFragmentBinding

class HomeFragment : BaseFragment<HomeFragmentBinding, HomeViewModel>() {

    /**
     * Placeholder shown over the root view; skeletonEvent and errorEvent hide it, and a retry
     * shows it again.
     */
    private var skeletonScreen: SkeletonScreen? = null
    /**
     * True once a load has started in the current visible period; a pause, or a hide, clears it so
     * the next show or resume loads again.
     */
    private var isResume = false
    /**
     * Last value passed to onHiddenChanged, so onResume skips loading while the tab is hidden.
     */
    private var hidden = false

    override fun pageName(): String = "tab_home"

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_home

    override fun initData() {
        super.initData()
        val animator = NoAddItemAnimator()
        // Item moves animate over 600 ms.
        animator.moveDuration = 600
        // 骨架屏
        skeletonScreen =
                Skeleton.bind(binding.root)
                    .shimmer(false)
                    .load(R.layout.main_home_skeleton_diagram).show()

        binding.recyclerView.itemAnimator = animator

        // onBoarding is copied only when hosted by MainActivity; otherwise the view model keeps
        // its own value.
        if (activity is MainActivity) {
            viewModel.isOnBoarding = (activity as MainActivity).isOnBoarding
        }
    }

    override fun initVariableId(): Int = BR.viewModel


    override fun initViewObservable() {
        super.initViewObservable()
        binding.nestedScrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            binding.homeTitleView.alpha =
                    if (scrollY < binding.homeTitleView.height) {
                        scrollY.toFloat() / binding.homeTitleView.height
                    } else {
                        1f
                    }
        }
        // 初始化成功
        viewModel.skeletonEvent.observe(this, {
            skeletonScreen?.hide()
            binding.errorRetryView.hide()
        })

        // 头部的连接状态变化
        LiveEventBus.get("virgo_connect_status", ConnectStatus::class.java)
            .observe(this, {
                // Casts the first list item to HomeHeaderGreeting, so the list must start with the
                // header row or this throws.
                val headerGreeting =
                    viewModel.homeList[0] as HomeHeaderGreeting
                headerGreeting.connectStatus = it
                // CONNECTING redraws only the header row; any other status rebinds the whole list.
                if (ConnectStatus.CONNECTING == it) {
                    viewModel.homeAdapter.notifyItemChanged(0)
                } else {
                    viewModel.homeAdapter.notifyDataSetChanged()
                }
            })


        // 失败
        viewModel.errorEvent.observe(this, {
            skeletonScreen?.hide()
            // The close button is hidden before the message is shown; the same message is also
            // toasted.
            binding.errorRetryView.setShowCloseBtn(false)
            binding.errorRetryView.show(it)
            ToastUtils.showToast(it)
        })

        // 重新加载数据
        binding.errorRetryView.reLoadData {
            // The skeleton is shown before reloading, so the next success or error event hides it
            // again.
            skeletonScreen?.show()
            viewModel.initData()
        }

    }

    /**
     * 滚动到某个位置
     */
    fun scrollTo(nav: String) {
        viewModel.onDataLoaded.doWhenOn {
            val section = viewModel.getIndexOfSection(nav)
            // getChildAt counts only attached children, so if no child exists at the section
            // index, nothing scrolls. The offset subtracts the title height so the section lands
            // below the title.
            binding.recyclerView.layoutManager?.getChildAt(section)
                ?.let {
                    binding.nestedScrollView.scrollTo(
                        0,
                        it.top - binding.homeTitleView.height
                    )
                }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        this.hidden = hidden

        // Example: hiding sets hidden true and clears isResume; showing again finds isResume
        // false, so it loads once and sets the flag.
        if (!hidden && !isResume) {
            isResume = true
            viewModel.initData()
        } else {
            isResume = false
        }
    }

    override fun onResume() {
        super.onResume()
        // A resume while hidden loads nothing; a visible resume loads only if no load has started
        // since the last pause or hide.
        if (!this.hidden) {
            if (!isResume) {
                isResume = true
                viewModel.initData()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        this.isResume = false
    }
}
