/*
 * Fills a horizontal LinearLayout with home-page labels or equipment icons. Each public entry
 * point clears the layout and collects the usable strings: non-null tag names, or non-empty
 * equipment image URLs. It hides the layout when none remain and passes the strings to a private
 * builder that adds the child views. Label text color and background, and equipment divider color
 * and container background, come from a pair of a color resource and a drawable resource, with a
 * default pair per method.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.widget.TaurusTextView
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.HomeIndex
import com.sysato.utils.AppContextHolder

class HomeTagViews {
    companion object {
        fun createLabels(
                labelTags: List<HomeIndex.Tag>,
                rootView: LinearLayout,
                colorPair: Pair<Int, Int> = Pair(R.color.color_636EE1, R.drawable.common_rect_r20_e4eaff)
        ) {
            // Clearing first makes repeated calls replace the children rather than append to them,
            // which the child-count caps below rely on.
            rootView.removeAllViews()
            with(arrayListOf<String>()) {
                // Tags with a null name are skipped; the return only leaves the lambda for that
                // one tag.
                labelTags.forEach { labelTag: HomeIndex.Tag ->
                    add(labelTag.tagName ?: return@forEach)
                }
                // An empty list hides the layout, and addLabelList then adds nothing.
                rootView.visibility = if (size > 0) View.VISIBLE else View.GONE
                addLabelList(
                    AppContextHolder.getContext(),
                    this,
                    rootView,
                    colorPair
                )
            }
        }

        private fun addLabelList(
                context: Context,
                list: List<String>,
                layout: LinearLayout,
                pair: Pair<Int, Int>
        ) {
            // Each label is wrap-content wide and 16dp tall, with 8dp of padding on the left and
            // right.
            val layoutParams20 = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    ScreenUtils.dp2px(context, 16)
            )
            val padding = ScreenUtils.dp2px(context, 8)
            list.forEach {
                // Caps the row at three labels: once three children exist, the remaining names are
                // skipped, though the loop still runs over them.
                if (layout.childCount >= 3) return@forEach
                layout.addView(TaurusTextView(context).apply {
                    setTypeface(2)
                    text = it
                    gravity = Gravity.CENTER
                    setPadding(padding, 0, padding, 0)
                    setTextColor(ContextCompat.getColor(context, pair.first))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    setBackgroundResource(pair.second)
                }, layoutParams20)
            }
        }

        fun createEquipmentList(
            equipments: List<HomeIndex.Equipment>,
            rootView: LinearLayout,
            colorPair: Pair<Int, Int> = Pair(R.color.color_C4C4C4, R.drawable.common_border_r20_b3b3b3)
        ) {
            rootView.removeAllViews()
            with(arrayListOf<String>()) {
                equipments.forEach { equipment: HomeIndex.Equipment ->
                    equipment.url?.let { url: String ->
                        if (!TextUtils.isEmpty(url)) {
                            add(url)
                        }
                    }
                }
                rootView.visibility = if (size > 0) View.VISIBLE else View.GONE
                addEquipmentList(
                    AppContextHolder.getContext(),
                    this,
                    rootView,
                    colorPair
                )
            }
        }

        private fun addEquipmentList(
                context: Context,
                list: List<String>,
                layout: LinearLayout,
                pair: Pair<Int, Int>
        ) {
            // Only a non-empty list gives the layout its border background.
            if (list.size > 0) {
                layout.setBackgroundResource(pair.second)
                val layoutParams16 = LinearLayout.LayoutParams(
                        ScreenUtils.dp2px(context, 16), ScreenUtils.dp2px(context, 16)
                )
                val layoutParams1 = LinearLayout.LayoutParams(
                        1, ScreenUtils.dp2px(context, 8)
                )
                val marginH = ScreenUtils.dp2px(context, 6)
                layoutParams1.setMargins(marginH, 0, marginH, 0)
                // Icons and 1px-wide dividers alternate, so the children run icon, divider, icon,
                // and so on.
                list.forEachIndexed { index, it ->
                    ImageView(context).apply {
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        ImageLoader.loadCircle(
                                this, it,
                                R.mipmap.icon_equiment_error_default,
                                R.mipmap.icon_equiment_error_default
                        )
                        layout.addView(this, layoutParams16)
                    }
                    // This non-local return ends the whole method once five children exist. For
                    // example, with four URLs the children are icon, divider, icon, divider, icon,
                    // and the third icon triggers the return, so at most three icons show and the
                    // fourth URL is dropped.
                    if (layout.childCount >= 5) return
                    // No divider follows the last icon.
                    if (index < list.size - 1) {
                        View(context).apply {
                            setBackgroundColor(ContextCompat.getColor(context, pair.first))
                            layout.addView(this, layoutParams1)
                        }
                    }
                }
            }
        }
    }
}
