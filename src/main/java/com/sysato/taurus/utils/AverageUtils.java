/*
 * Splits a list into a fixed number of nearly equal consecutive groups and reduces each group of
 * chart points to one averaged point. The two methods are meant to run in sequence: averageAssign
 * produces the groups and averageData turns each group into one ChartPoint. Zero values are left
 * out of the average so they do not pull it down.
 */
package com.sysato.taurus.utils;

import com.sysato.taurus.widget.HeartRateChartView;

import java.util.ArrayList;
import java.util.List;

public final class AverageUtils {

    /**
     * 平均分配方法
     */
    public static <T> List<List<T>> averageAssign(List<T> source, int splitCount) {
        // splitCount must be positive, because the % and / below throw ArithmeticException on
        // zero. Each group is a subList view of source, not a copy.
        List<List<T>> result = new ArrayList<>();
        // (先计算出余数)
        int remainder = source.size() % splitCount;
        // 然后是商
        int number = source.size() / splitCount;
        // 偏移量
        int offset = 0;
        for (int i = 0; i < splitCount; i++) {
            List<T> value = null;
            // The first remainder groups each take one extra element, and offset shifts every
            // later start by the extras already used. Example: size 10 and splitCount 3 give
            // remainder 1 and number 3, so the groups are [0,4), [4,7) and [7,10).
            if (remainder > 0) {
                value = source.subList(i * number + offset, (i + 1) * number + offset + 1);
                remainder--;
                offset++;
            } else {
                value = source.subList(i * number + offset, (i + 1) * number + offset);
            }
            result.add(value);
        }
        return result;
    }

    /**
     * 平均数据,去掉0
     */
    public static List<HeartRateChartView.ChartPoint> averageData(List<List<HeartRateChartView.ChartPoint>> res) {
        List<HeartRateChartView.ChartPoint> dataList = new ArrayList<>();
        for (List<HeartRateChartView.ChartPoint> items : res) {
            // Null or empty groups are skipped, so the result can be shorter than the input.
            if (items == null || items.isEmpty()) continue;
            double sum = 0;
            int zeroCount = 0;
            for (HeartRateChartView.ChartPoint point : items) {
                if (point.value == 0)
                    zeroCount++;
                sum += point.value;
            }
            // An all-zero group lands here, which also keeps the divisor below from becoming zero.
            if (sum == 0) {
                dataList.add(new HeartRateChartView.ChartPoint((float) 0));
                continue;
            }
            // Example: the values 60, 0 and 80 give sum 140 and zeroCount 1, so the average is
            // 140 / 2 = 70.
            dataList.add(new HeartRateChartView.ChartPoint((float) (sum / (items.size() - zeroCount))));
        }
        return dataList;
    }
}
