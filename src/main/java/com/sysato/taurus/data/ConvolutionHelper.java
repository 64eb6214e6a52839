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
      final List<List<Point>> list = AverageUtils.averageAssign(pointList, 20);
      List<Entry> da = new ArrayList();
      for (int i = 0; i < list.size(); i++) {
        float pp = 0;
        for (Point p : list.get(i)) {
          pp += p.getY();
        }

        // Entry x is the group index, not an original point x.
        da.add(new Entry(i, pp / list.get(i).size()));
      }
      // moving average over a window of up to 5 neighbouring values
      for (int i = 0; i < da.size(); i++) {
        // The window is clamped at both ends: with 20 averages, i = 0 gives s = 0, e = 3 and
        // divides by 3, while i = 10 gives s = 8, e = 13 and divides by 5.
        int s = Math.max(i - 2, 0);
        int e = Math.min(da.size() - 1, i + 2) + 1;
        List<Entry> cc = da.subList(s, e);
        float zxx = 0;
        for (Entry j : cc) {
          zxx += j.getY();
        }
        entryList.add(new Entry(i, zxx / (e - s)));
      }
    } else {
      for (Point point : pointList) {
        entryList.add(new Entry(point.getX(), (float) point.getY()));
      }
    }
    return entryList;
  }
}
