/*
 * Estimates the calories of a played workout with the MET formula: kcal = MET x kg x hours. The
 * MET follows the course intensity (1 beginner, 2 intermediate, 3 advanced; 0 all levels and -1
 * unknown take the middle value). A weight in lb is converted to kg; a missing weight falls back
 * to a default for the gender (0 female, 1 male, -1 unset).
 */
package com.sysato.taurus.utils;

public class CalorieCalculator {

    public static int calculateCaloriesDefault(long playDurationMs, int intensity, float weight, String weightUnit, int gender) {
        double kg = "lb".equalsIgnoreCase(weightUnit) ? weight * 0.45359237 : weight;
        if (kg <= 0) {
            kg = gender == 0 ? 60 : gender == 1 ? 75 : 68;
        }
        double met;
        switch (intensity) {
            case 1:
                met = 4.0;
                break;
            case 2:
                met = 6.0;
                break;
            case 3:
                met = 8.0;
                break;
            default:
                met = 5.0;
                break;
        }
        double hours = playDurationMs / 3600000.0;
        return (int) Math.round(met * kg * hours);
    }
}
