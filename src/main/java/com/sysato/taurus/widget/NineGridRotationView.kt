/*
 * Shows a list of image URLs as a three-column grid that is tilted 30 degrees counter-clockwise.
 * setDataFromWorkout pads the incoming list with blank entries and passes it to GridImageAdapter,
 * which inflates one bound item per entry and either loads the image or clears it for a blank
 * string. GridSpacingDecoration puts 8dp gaps between columns and between rows. init runs during
 * construction and builds the adapter, so viewAdapter is ready before any data arrives.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.utils.StringUtils
import unnamed.ImageLoader

class NineGridRotationView : RecyclerView {
    constructor(context: Context):this(context,null)
    constructor(context: Context,attributeSet: AttributeSet?):this(context,attributeSet,-1)
    constructor(context: Context,attributeSet: AttributeSet?,defStyle:Int):super(context,attributeSet,defStyle){
        init()
    }
    /**
     * Assigned in init during construction, and setDataFromWorkout writes through it.
     */
    lateinit var viewAdapter:GridImageAdapter
    private fun init(){
            layoutManager = GridLayoutManager(context,SPAN_NUM)
            setHasFixedSize(true)
            val dimensionPixelSize  = ScreenUtils.dp2px(context,8)
            addItemDecoration(GridSpacingDecoration(dimensionPixelSize))
            viewAdapter = GridImageAdapter()
            adapter = viewAdapter
        // A negative rotation turns the whole grid counter-clockwise around the view's pivot.
        rotation = -30f
    }

    /**
     * A null or empty list becomes 8 blank cells. Otherwise 3 blanks are appended, so 2 URLs give
     * 5 cells with the last three blank. Blank cells render with no image.
     */
    fun setDataFromWorkout(data:List<String>?){
        val imgList = mutableListOf<String>()
        if(data.isNullOrEmpty()){
            repeat(8){
                imgList.add("")
            }
        }else{
            imgList.addAll(data)
            repeat(3){
                imgList.add("")

            }
        }
        viewAdapter.setData(imgList)

    }



    class GridImageAdapter(val dataList:MutableList<String> = mutableListOf()):Adapter<GridImageAdapter.ImageViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding: ViewDataBinding = DataBindingUtil.inflate(layoutInflater,R.layout.item_nine_grid_rotation,parent,false)
            return ImageViewHolder(binding.root)
        }

        override fun onBindViewHolder(viewHolder: ImageViewHolder, position: Int) {
            // An empty string clears the ImageView, so a recycled holder does not keep the picture
            // from its previous cell.
            dataList[position].let {
                if(StringUtils.isEmpty(it)){
                    viewHolder.iv.setImageDrawable(null)
                }else{
                    ImageLoader.loadRound(viewHolder.iv,it,0,R.mipmap.icon_img_error_place_holder,SIZE_CORNER.toFloat())

                }
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * Replaces the backing list in place and refreshes every row, because the adapter computes
         * no per-item changes.
         */
        fun setData(list:List<String>){
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }


        class ImageViewHolder(itemView: View): ViewHolder(itemView) {
            val iv: ImageView = itemView.findViewById(R.id.iv)

        }

    }

    private class GridSpacingDecoration(val spacing: Int): ItemDecoration(){

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = 0
            outRect.bottom = 0
            val position = parent.getChildAdapterPosition(view)
            // With 3 columns, positions 0 and 1 get right spacing and position 2 gets none.
            // Position 4 gets both right and top spacing, because it is the middle column of the
            // second row.
            outRect.right = if(position%3==SPAN_NUM-1)0 else spacing
            outRect.top = if(position>=SPAN_NUM)spacing else 0
        }

    }
    companion object {
        private const val  SPAN_NUM = 3
        private const val SIZE_CORNER = 4
    }
}
