/*
 * Process-wide boolean flag held in an eagerly created singleton. setNeedRefresh writes it,
 * isNeedRefresh reads it, and it starts false, as reset sets it again.
 */
package com.sysato.taurus.ui.course;

public class CourseRefreshState {
    private boolean needRefresh;
    private static CourseRefreshState instance = new CourseRefreshState();
    private CourseRefreshState() {
        needRefresh = false;
    }

    public static CourseRefreshState getInstance() {
        return instance;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean value) {
        needRefresh = value;
    }

    public void reset() {
        needRefresh = false;
    }
}
