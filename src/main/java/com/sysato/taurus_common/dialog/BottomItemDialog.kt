/*
 * A list dialog docked at the bottom. Callers fill listDatas, usually through setListDatas, then
 * show it with a click callback. initData copies the items into the view model. When the view
 * model reports an item click, the dialog passes the position to the callback and then dismisses.
 * Tapping the title also dismisses.
 */
package com.sysato.taurus_common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.sysato.taurus_base.base.BaseDialogFragment
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.BR
import com.sysato.taurus_common.R
import com.sysato.taurus_common.widget.SafeClickListener
import unnamed.DialogBottomItemBinding

class BottomItemDialog : BaseDialogFragment<DialogBottomItemBinding, BottomItemViewModel>() {
    /**
     * Must be filled before initData runs. The items are copied into viewModel.itemList only once,
     * so later edits do not reach a list already on screen.
     */
    val listDatas: MutableList<SelectableItem> = mutableListOf()
    var itemClickCallBack: ItemClickListener? = null

    //最大显示item 数量
    var maxShowItemNumber: Int = 6

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int =
            R.layout.dialog_bottom_item

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        viewModel.itemList.addAll(listDatas)
        binding.titleText.setOnClickListener(SafeClickListener { dismiss() })
        // Caps the list at maxShowItemNumber rows of 60dp each; for example, 8 items with the
        // default of 6 give a list 360dp tall. With 6 items or fewer, the layout's own height is
        // kept.
        if (listDatas.size > maxShowItemNumber) {
            context?.let {
                binding.recyclerView.layoutParams.height= ScreenUtils.dp2px(it,60)*maxShowItemNumber
            }
        }
    }

    fun setListDatas(datas: List<SelectableItem>) {
        // Replaces the items instead of appending, so after repeated calls only the latest items
        // remain.
        listDatas.clear()
        listDatas.addAll(datas)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.itemClickEvent.observe(this) {
            // The callback runs before dismiss; if no callback is set, the click only dismisses.
            itemClickCallBack?.onItemClick(it)
            dismiss()
        }
    }

    fun showDialog(fragmentManager: FragmentManager?, callBack: ItemClickListener) {
        itemClickCallBack = callBack
        showDialog(fragmentManager)
    }

    override fun initWindow() {
        setTouchDismiss(true)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        super.initWindow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    interface SelectableItem {
        fun getItemName(): String
        fun isSelected(): Boolean
    }
}
