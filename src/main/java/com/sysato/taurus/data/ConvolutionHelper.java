/*
 * Smooths points into chart entries. From 20 points up, it averages each group from
 * AverageUtils.averageAssign(pointList, 20) and then takes a clamped moving average; below 20 it
 * copies the points unchanged.
 */
package com.sysato.taurus.data;

import com.sysato.taurus.entity.HeartRateChart.Point;
import com.sysato.taurus.utils.AverageUtils;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class ConvolutionHelper {

  public static ArrayList<Entry> getConvolutionPointList(List<Point> pointList) {
    ArrayList<Entry> entryList = new ArrayList<>();
    if (pointList.size() >= 20) {
      final List<List<Point>> groups = AverageUtils.averageAssign(pointList, 20);
      List<Entry> groupAverages = new ArrayList();
      for (int i = 0; i < groups.size(); i++) {
        float groupSum = 0;
        for (Point p : groups.get(i)) {
          groupSum += p.getY();
        }

        // Entry x is the group index, not an original point x.
        groupAverages.add(new Entry(i, groupSum / groups.get(i).size()));
      }
      // moving average over a window of up to 5 neighbouring values
      for (int i = 0; i < groupAverages.size(); i++) {
        // The window is clamped at both ends: with 20 averages, i = 0 gives start = 0, end = 3 and
        // divides by 3, while i = 10 gives start = 8, end = 13 and divides by 5.
        int start = Math.max(i - 2, 0);
        int end = Math.min(groupAverages.size() - 1, i + 2) + 1;
        List<Entry> window = groupAverages.subList(start, end);
        float windowSum = 0;
        for (Entry entry : window) {
          windowSum += entry.getY();
        }
        entryList.add(new Entry(i, windowSum / (end - start)));
      }
    } else {
      for (Point point : pointList) {
        entryList.add(new Entry(point.getX(), (float) point.getY()));
      }
    }
    return entryList;
  }
}
