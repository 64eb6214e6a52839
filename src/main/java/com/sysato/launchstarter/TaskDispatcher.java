/*
 * Runs the app's startup tasks. init keeps the Application Context the tasks depend on and must
 * come first; createInstance gives a fresh queue, addTask queues a task (chained), and start runs
 * every queued task's run on the calling (main) thread, in the order the tasks were added.
 */
package com.sysato.launchstarter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import unnamed.LaunchTask;

public class TaskDispatcher {

    private static Context sContext;

    private final List<LaunchTask> mTasks = new ArrayList<>();

    private TaskDispatcher() {
    }

    public static void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext();
        }
    }

    public static TaskDispatcher createInstance() {
        if (sContext == null) {
            throw new IllegalStateException("must call TaskDispatcher.init first");
        }
        return new TaskDispatcher();
    }

    public TaskDispatcher addTask(LaunchTask task) {
        if (task != null) {
            mTasks.add(task);
        }
        return this;
    }

    public void start() {
        for (LaunchTask task : mTasks) {
            task.run();
        }
    }
}
