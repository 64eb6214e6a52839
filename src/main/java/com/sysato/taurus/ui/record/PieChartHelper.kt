/*
 * Fills an MPAndroidChart PieChart with one slice per float and styles it as a static donut that
 * ignores touch. Slices take their colors by index from four fixed color resources. Labels,
 * values, legend and description are all turned off, so each slice's text has to be shown outside
 * the chart.
 */
package com.sysato.taurus.ui.record

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class PieChartHelper {

    companion object {

        /**
         * 设置饼图数据
         */
        fun setPieChartData(context: Context?, datas: List<Float>, chart: PieChart?) {
            // A null chart makes the call a no-op; context is only dereferenced in the color
            // switch, so it must be non-null whenever datas has at least one element.
            chart?.let {
                chart.setHoleColor(Color.TRANSPARENT)
                chart.holeRadius = 35f
                chart.transparentCircleRadius = 0f
                chart.description.isEnabled = false
                chart.isEnabled = false
                chart.isClickable = false
                // -90 degrees equals 270, so the first slice starts at twelve o'clock and the rest
                // follow clockwise.
                chart.rotationAngle =  -90f
                // Indexes above 3 are never assigned and stay 0 in this array, which is the fully
                // transparent color int.
                val colors = IntArray(datas.size)
                chart.isRotationEnabled = true


                val values: ArrayList<PieEntry> = ArrayList()
                for (i in 0 until datas.size) {
                    val data = datas[i]
                    values.add(PieEntry(data, "", null))

                    when(i) {
                        0-> {
                            colors[i] = ContextCompat.getColor(context!!, R.color.color_FF6554)
                        }
                        1 -> {
                            colors[i] = ContextCompat.getColor(context!!, R.color.color_374D9D)
                        }
                        2 -> {
                            colors[i] = ContextCompat.getColor(context!!, R.color.color_9D80C7)
                        }
                        3 -> {
                            colors[i] = ContextCompat.getColor(context!!, R.color.color_BECEF7)

                        }
                    }
                }

                val dataSet = PieDataSet(values, "Election Results")
                dataSet.setDrawIcons(false)
                dataSet.setColors(*colors)

                val data = PieData(dataSet)
                data.setDrawValues(false)
                // setData replaces any earlier data, so repeated calls redraw rather than add
                // slices.
                chart.setData(data)

                val legend = chart.legend
                legend.isEnabled = false

                chart.isFocusable = false
                chart.isFocusableInTouchMode = false
                chart.setTouchEnabled(false)
                chart.invalidate()
            }
        }
    }
}
