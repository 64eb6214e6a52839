/*
 * One slice of the donut PieChart: its value and colour, and the start angle, sweep angle and
 * share of the total that the chart works out for it.
 */
package com.sysato.taurus.entity;

public class PieData {

    private final float value;
    private final int color;
    private float percentage;
    private float angle;
    private float currentStartAngle;

    public PieData(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public void setCurrentStartAngle(float currentStartAngle) {
        this.currentStartAngle = currentStartAngle;
    }
}
