/*
 * Maps each bottom tab to the path of the Lottie animation asset it plays.
 */
package com.sysato.taurus_main.home.tab

enum class TabLottieAnimation(val value: String) {
    HOME("ani/tab/bottom_tab_home.json"),
    COURSE("ani/tab/bottom_tab_course.json"),
    SCHEDULE("ani/tab/bottom_tab_schedule.json"),
    MINE("ani/tab/bottom_tab_mine.json")
}
