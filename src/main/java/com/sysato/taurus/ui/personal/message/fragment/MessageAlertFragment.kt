/*
 * Shows the paged list of system-notification messages, with pull-to-refresh, load-more and item
 * deletion. onLazyCreate builds the list, shows a skeleton placeholder and starts the first
 * refresh. From then on the refresh layout's listener drives refreshData and loadMoreData. Both
 * share mPageNumber and ask the repository for pages of mPageSize SYSTEM_NOTIFICATION entries.
 * Deletion runs through MessageAlertViewModel: its notify event makes this fragment call
 * deleteItem, and its remove event carries the position the adapter drops.
 */
package com.sysato.taurus.ui.personal.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus.entity.MessageInfo
import com.sysato.taurus.ui.personal.message.adapter.MessageAdapter
import com.sysato.taurus_base.base.BaseLazyFragment
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.widget.itemdecoration.DividerItemDecoration
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.LoginAwareSubscriber
import unnamed.ListUtils
import unnamed.MessageRefreshEvent
import unnamed.MessageContainerBinding
import unnamed.MessageCountEvent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.gone
import unnamed.visible

class MessageAlertFragment : BaseLazyFragment<MessageContainerBinding, MessageAlertViewModel>() {
    override fun pageName(): String {
        return "message_center"
    }

    /** Adapter  */
    private var mMessageAlertAdapter: MessageAdapter? = null
    /** Data  */
    private val mPageSize = 30
    /**
     * 1-based number of the last page requested. refreshData resets it to 1 and loadMoreData
     * increments it before each request, so both callbacks must keep it in step with what the list
     * holds.
     */
    private var mPageNumber = 1
    /** UI  */
    private var mSkeletonScreen: SkeletonScreen? = null

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_message_container
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onLazyCreate() {
        super.onLazyCreate()

        // 列表
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.messageList.setLayoutManager(linearLayoutManager)

        mMessageAlertAdapter = MessageAdapter(viewModel = viewModel)

        context?.let {
            binding.messageList.addItemDecoration(DividerItemDecoration.Builder(it)
                    .colorResId(R.color.color_1A000000)
                    .sizeResId(R.dimen.dp_0_5)
                    .marginResId(R.dimen.dp_16, R.dimen.dp_16)
                    .build())
        }
        binding.messageList.setAdapter(mMessageAlertAdapter)
        // The skeleton stays up until the first refresh answers; both the success and the error
        // callback hide it.
        mSkeletonScreen = Skeleton.bind(binding.skeletonView)
                .shimmer(false)
                .load(R.layout.skeleton_bg_white_loading)
                .show()

        // 获取数据
        refreshData()

        // Another screen can post a MessageRefreshEvent, and only the SYSTEM_NOTIFICATION action
        // is handled. autoRefresh goes through the listener set in initViewObservable, so it ends
        // in refreshData. Observing with this fragment as owner ties the subscription to its
        // lifecycle.
        LiveEventBus.get("refresh_message_event", MessageRefreshEvent::class.java).observe(this, Observer { it ->
            when (it.refreshAction) {
                // 刷新列表
                "SYSTEM_NOTIFICATION" -> {
                    binding.messageRefreshLayout.autoRefresh()
                }
            }
        })
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // A refresh always restarts at the first page, and setList below replaces the adapter
        // content rather than appending to it.
        val previousPageNumber = mPageNumber
        mPageNumber = 1
        TaurusRepository.getInstance().getMessageList(mPageNumber,
                mPageSize, "SYSTEM_NOTIFICATION", object : LoginAwareSubscriber<List<MessageInfo>>() {

            override fun onSuccess(messageInfoList: List<MessageInfo>?) {
                // Sent before the result is checked, so listeners of refresh_message_count are
                // told to reload even when the page comes back empty.
                LiveEventBus
                        .get<Any>("refresh_message_count")
                        .post(MessageCountEvent(clearSystemNotificationCount = true))
                mSkeletonScreen?.hide()
                // On an empty or null first page, the empty-state text replaces the whole refresh
                // layout and load-more is turned off.
                if (ListUtils.isEmpty(messageInfoList)) {
                    binding.tvMsgNull.visible()
                    binding.messageRefreshLayout.gone()
                    binding.messageRefreshLayout.setEnableLoadMore(false)
                } else {
                    binding.tvMsgNull.gone()
                    binding.messageRefreshLayout.visible()
                    mMessageAlertAdapter?.setList(messageInfoList as MutableList<MessageInfo>)
                    // A full page hints at more data: with mPageSize 30, a page of 30 items keeps
                    // load-more on, while 29 turns it off. The non-null assertion relies on
                    // ListUtils.isEmpty having caught null above.
                    binding.messageRefreshLayout.setEnableLoadMore(messageInfoList!!.size >= mPageSize)
                }
                binding.messageRefreshLayout.finishRefresh()
            }

            override fun onError(code: String?, errorMessage: String?) {
                mPageNumber = if ((mMessageAlertAdapter?.itemCount ?: 0) > 0) previousPageNumber else 0
                mSkeletonScreen?.hide()
                // Both finish calls run so whichever spinner is active stops, even though no data
                // arrived.
                binding.messageRefreshLayout.finishRefresh()
                binding.messageRefreshLayout.finishLoadMore()
                ToastUtils.showToast(R.string.refresh_data_fail)
            }
        })
    }

    /**
     * 加载更多
     */
    private fun loadMoreData() {
        // The page number is bumped before the request so the call asks for the next page; onError
        // rolls it back.
        mPageNumber++
        TaurusRepository.getInstance().getMessageList(mPageNumber, mPageSize, "SYSTEM_NOTIFICATION",
                object : LoginAwareSubscriber<List<MessageInfo>>() {
                    override fun onSuccess(messageInfoList: List<MessageInfo>?) {
                        LiveEventBus
                                .get<Any>("refresh_message_count")
                                .post(MessageCountEvent(clearSystemNotificationCount = true))
                        if (!messageInfoList.isNullOrEmpty()) {
                            mMessageAlertAdapter?.addAllData(messageInfoList as MutableList<MessageInfo>)
                            // Same full-page rule as refresh: fewer than 30 new items means the
                            // last page was reached.
                            binding.messageRefreshLayout.setEnableLoadMore(messageInfoList.size >= mPageSize)
                        } else {
                            binding.messageRefreshLayout.setEnableLoadMore(false)
                        }
                        binding.messageRefreshLayout.finishLoadMore()
                    }

                    override fun onError(code: String?, errorMessage: String?) {
                        // Rolling back means a retry asks for the same page again: if page 3
                        // fails, mPageNumber returns to 2 and the next load-more requests 3. The
                        // clamp keeps it from going below 0.
                        this@MessageAlertFragment.mPageNumber = this@MessageAlertFragment.mPageNumber - 1
                        if (this@MessageAlertFragment.mPageNumber < 0)
                            this@MessageAlertFragment.mPageNumber = 0
                        binding.messageRefreshLayout.finishRefresh()
                        binding.messageRefreshLayout.finishLoadMore()
                        ToastUtils.showToast(R.string.refresh_data_fail)
                    }
                })
    }

    override fun initViewObservable() {
        binding.messageRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreData()
            }
        })

        // 移除消息item
        viewModel.mRemoveMessageEvent.observe(this, Observer { integer ->
            mMessageAlertAdapter?.remove(integer)
        })
        // Deletion is two-step. The view model first fires this notify event with the chosen
        // position and message, and only here is the delete request sent. The resulting remove
        // event, observed above, then drops that position from the adapter.
        viewModel.mNotifyRemoveMessageEvent.observe(this, Observer {
            viewModel.deleteItem()
        })
    }

    companion object {

        /**
         * Each read builds a new fragment; no instance is shared between reads.
         */
        val instance: MessageAlertFragment
            get() = MessageAlertFragment()
    }

}
