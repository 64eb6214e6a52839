/*
 * Binds a list of MessageInfo notifications to rows in a RecyclerView. Each row shows an avatar, a
 * send time, and a title, body and lower line chosen by message kind. Taps on the row or the
 * avatar open a deep link, either in a browser or through the app router, and log tracking events.
 * The delete button passes the row to MessageAlertViewModel. Callers fill or replace the list
 * through addAllData and setList, each of which redraws every row.
 */
package com.sysato.taurus.ui.personal.message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.MessageInfo
import com.sysato.taurus.entity.isAsyncPk
import com.sysato.taurus.entity.isChangeMySlim
import com.sysato.taurus.entity.isCollection
import com.sysato.taurus.entity.isMemberGroupManager
import com.sysato.taurus.entity.isSlimReset
import com.sysato.taurus.entity.isSystemNotification
import com.sysato.taurus.entity.isWeeklyReport
import com.sysato.taurus.ui.personal.message.fragment.MessageAlertViewModel
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.buildHtmlSpanned
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_common.widget.TaurusTextView
import unnamed.AppSettingsNavigator
import unnamed.ImageLoader
import unnamed.RouteNavigator
import unnamed.TimeUtils
import unnamed.WebHelper
import unnamed.gone
import unnamed.visible

/**
 * The adapter changes `messages` in place. The view model is given to every inflated layout's
 * binding and also receives delete requests.
 */
class MessageAdapter(
    private val messages: MutableList<MessageInfo>? = mutableListOf(),
    private val viewModel: MessageAlertViewModel,
) : RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {

    /**
     * Looks up every child view once per inflated row, so binding a row does no further
     * findViewById calls.
     */
    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userImg: ImageView = itemView.findViewById(R.id.ic_user)
        val titleTxt: TaurusTextView = itemView.findViewById(R.id.title)
        val ivTitle: ImageView = itemView.findViewById(R.id.iv_title)
        val contentTxt: TextView = itemView.findViewById<TaurusTextView>(R.id.content)
        val lowerBody: TaurusTextView = itemView.findViewById(R.id.lower_body)
        val timeTxt: TextView = itemView.findViewById<TaurusTextView>(R.id.send_time)
        val btnDelete: ImageView = itemView.findViewById(R.id.btn_delete)
        val swipeUpper: ConstraintLayout = itemView.findViewById(R.id.swipe_upper)
        val swipeLower: FrameLayout = itemView.findViewById(R.id.swipe_lower)


        val btnFollow: TaurusTextView = itemView.findViewById(R.id.btn_follow)
        val btnFollowing: TaurusTextView = itemView.findViewById(R.id.btn_following)

    }

    /**
     * Inflates the same layout for every viewType, so message kinds differ only in which views
     * onBindViewHolder shows or fills.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_system_notification, parent, false
        ).apply {
            // 1 is the binding variable id of the layout's view model
            setVariable(BR.viewModel, viewModel)
        }
        return MessageViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        // getOrNull leaves a row unbound when the position is past the end of the list, instead of
        // throwing.
        messages?.getOrNull(position)?.let { info ->
            ImageLoader.loadCirclePlaceHolder(
                holder.userImg, info.avatar, R.mipmap.ic_user_default
            )
            handleDifMessages(info, holder)
            holder.timeTxt.text = getSendTimeStr(info.sendTime)
            holder.swipeUpper.setOnClickListener(SafeClickListener {
                jumpRoute(holder, info)
            })
            holder.btnDelete.setOnClickListener(SafeClickListener {
                // The position passed here is the one captured when the row was bound.
                deleteInfo(position, info)
            })

            holder.userImg.setOnClickListener(SafeClickListener {
                // A message with no avatarJump has an avatar that does nothing when tapped.
                info.avatarJump?.let {
                    genericJump(holder, it)
                    trackGotoProfile(it)
                }
            })

            holder.btnFollow.setOnClickListener(SafeClickListener {

            })

            holder.btnFollow.setOnClickListener(SafeClickListener {

            })
        }
    }

    internal fun trackGotoProfile(jump: String) {
        Regex("exampleapp://flutter/home/user/page\\?accountId=(\\d+)")
            .matchEntire(jump)
            ?.let { result ->
                PageTracker.track("profile_page_view") {
                    it.put("profile_account_id", result.groupValues[1])
                }
            }
    }


    /**
     * Only notifies the view model. The adapter's own list is not changed here.
     */
    private fun deleteInfo(position: Int, info: MessageInfo) {
        viewModel.notifyDeleteItem(position, info)
    }

    /**
     * Today gives "14:05", yesterday gives "Yesterday 14:05", and any other date gives something
     * like "Mar 03, 2024".
     */
    private fun getSendTimeStr(sendTime: Long): String {
        if (TimeUtils.isToday(sendTime)) {
            return TimeUtils.format(sendTime, "HH:mm")
        }

        if (TimeUtils.isYesterday(sendTime)) {
            return "Yesterday " + TimeUtils.format(sendTime, "HH:mm")
        }

        return TimeUtils.format(sendTime, "MMM dd, yyyy")
    }


    /**
     * The lower line and the title icon are hidden first, so a row shows them only if its branch
     * turns them back on. The first matching condition in the `when` wins, so a message that
     * matches several kind checks takes the earliest branch.
     */
    private fun handleDifMessages(info: MessageInfo, holder: MessageViewHolder) {
        holder.lowerBody.gone()
        holder.ivTitle.gone()

        when {
            info.isSystemNotification || info.isMemberGroupManager || info.isSlimReset || info.isChangeMySlim -> {
                // A single item only carries the title
                if ((info.contentItems?.size ?: 0) == 1) {
                    holder.contentTxt.gone()
                } else {
                    holder.contentTxt.visible()
                }
                // Item 0 is the title and item 1 is the body. A missing item sets null text.
                info.contentItems?.run {
                    val titleItem = getOrNull(0)
                    holder.titleTxt.setText(titleItem?.content)

                    val contentItem = getOrNull(1)
                    holder.contentTxt.setText(contentItem?.content)


                }
            }

            // Collection messages use three lines: title, an HTML-styled body, and a lower line
            // from item 2.
            info.isCollection -> {
                holder.contentTxt.visible()
                holder.lowerBody.visible()
                info.contentItems?.run {
                    val titleItem = getOrNull(0)
                    holder.titleTxt.setText(titleItem?.content)

                    val contentItem = getOrNull(1)
                    val styledContent = contentItem?.content?.let {

                        // Puts the raw body text into a string resource and builds styled text
                        // from it, using the current activity as the context. With no body item,
                        // the content text is set to null.
                        buildHtmlSpanned(
                            AppManager.getAppManager().currentActivity(),
                            R.string.new_classes_are_released,
                            it
                        )
                    }

                    holder.contentTxt.setText(styledContent)

                    val lower = getOrNull(2)
                    holder.lowerBody.setText(lower?.content)

                }
                // This display event fires on every bind of a collection row, so scrolling back to
                // a row logs it again.
                PageTracker.track("display_collection_drop_notification") {
                    it.put("collection_id", info.ext?.collectionId?.toString())
                    it.put("collection_name", info.ext?.collectionName)
                    it.put("content_id", info.ext?.contentId?.toString())
                    it.put("content_name", info.ext?.contentName)

                }

            }

            // Same three-line layout as collections, but with plain body text and no tracking.
            info.isAsyncPk -> {
                holder.contentTxt.visible()
                holder.lowerBody.visible()
                info.contentItems?.run {
                    val titleItem = getOrNull(0)
                    holder.titleTxt.setText(titleItem?.content)

                    val contentItem = getOrNull(1)
                    holder.contentTxt.setText(contentItem?.content)

                    val lower = getOrNull(2)
                    holder.lowerBody.setText(lower?.content)

                }

            }

            else -> {
                holder.contentTxt.visible()
                info.contentItems?.run {
                    val titleItem = getOrNull(0)
                    holder.titleTxt.setText(titleItem?.content)

                    val contentItem = getOrNull(1)
                    holder.contentTxt.setText(contentItem?.content)
                }
                // Only this fallback branch can show the title icon, and only for coach messages.
                if (info.isCoach) holder.ivTitle.visible()

            }
        }
    }

    /**
     * A row without contentJump ignores taps, and none of the tracking below fires. Every jump is
     * also checked against the profile-link pattern.
     */
    private fun jumpRoute(holder: MessageViewHolder, info: MessageInfo) {

        info.contentJump?.let {
            genericJump(holder, it)
            trackGotoProfile(it)
            if (info.isCollection) {
                PageTracker.track("click_collection_drop_notification") {
                    it.put("collection_id", info.ext?.collectionId?.toString())
                    it.put("collection_name", info.ext?.collectionName)
                    it.put("content_id", info.ext?.contentId?.toString())
                    it.put("content_name", info.ext?.contentName)

                }

            }
            if (info.isWeeklyReport) {
                PageTracker.track("click_weekly_report")
            }
        }
    }

    internal fun genericJump(holder: MessageViewHolder, jump: String) {

        // Links recognised as web URLs open in a browser. Everything else is treated as an in-app
        // route.
        if (WebHelper.checkWebUrl(jump)) {
            holder.itemView.context?.let {
                AppSettingsNavigator.openBroswer(it, jump)
            }
        } else {
            holder.itemView.context?.let {
                RouteNavigator.open(it, jump)
            }

        }

    }


    /**
     * Null or empty input is ignored. Otherwise the new items are appended and every row is
     * redrawn.
     */
    fun addAllData(messages: MutableList<MessageInfo>?) {
        if (messages.isNullOrEmpty()) return
        this.messages?.addAll(messages)
        notifyDataSetChanged()
    }

    /**
     * Null or empty input leaves the current list as it is, so this call cannot clear the adapter.
     */
    fun setList(messages: MutableList<MessageInfo>?) {
        if (messages.isNullOrEmpty()) return
        this.messages?.clear()
        this.messages?.addAll(messages)
        notifyDataSetChanged()
    }

    /**
     * Removes by index and then redraws every row, so positions captured by earlier binds are
     * refreshed.
     */
    fun remove(pos: Int) {
        if (!this.messages.isNullOrEmpty()) {
            this.messages.removeAt(pos)

        }
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return this.messages!!.size
    }

}
