/*
 * Keeps process-wide stacks of the activities and fragments that callers register, in the order
 * they were registered. It finishes activities one instance at a time, by class, or all at once.
 * The single instance is created lazily on the first getAppManager call and both stacks last for
 * the whole process, so every caller sees the same state. Entries change only through these
 * methods or through the live stacks that the getters return.
 */
package com.sysato.taurus_base.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;

import java.util.Iterator;
import java.util.Stack;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 应用程序Activity管理类：用于Activity管理
 */
public class AppManager {

    private static AppManager instance;

    private Stack<Activity> activityStack;

    private Stack<Fragment> fragmentStack;

    private AppManager() {
        activityStack = new Stack<>();
        fragmentStack = new Stack<>();
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 获取Activity堆栈
     */
    public Stack<Activity> getActivityStack() {
        // Returns the live stack itself, so any change the caller makes alters the manager's
        // state.
        return activityStack;
    }

    public Stack<Fragment> getFragmentStack() {
        return fragmentStack;
    }

    public void gotoMainPage() {
        // The postcard is built before the stack is emptied; navigation then opens the main page
        // after every tracked activity has been told to finish.
        Postcard build = ARouter.getInstance().build("/taurusMain/MainActivity");
        finishAllActivity();
        build.navigation();
    }

    /**
     * 添加Activity到堆栈
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移除Activity
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 判断Activity是否存在
     *
     * @return false 不存在 true 正常
     */
    public boolean hasActivity() {
        return !activityStack.isEmpty();
    }

    /**
     * 获取当前Activity（堆栈最后一个压入的）
     */
    public Activity currentActivity() {
        Activity activity = null;
        try {
            // lastElement throws on an empty stack, and the catch turns that into a null result.
            activity = activityStack.lastElement();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity;
    }

    /**
     * 结束当前Activity（堆栈最后一个压入的）
     */
    public void finishActivity() {
        // Unlike currentActivity, this throws if no activity is tracked.
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 结束指定的Activity
     *
     * @param activity
     */
    public void finishActivity(Activity activity) {
        // An activity that is already finishing is not finished again and not removed, so it stays
        // tracked until removeActivity is called.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            activityStack.remove(activity);
        }
    }

    /**
     * 结束指定类名的Activity
     *
     * @param cls
     */
    public void finishActivity(Class<?> cls) {
        if (activityStack == null || cls == null) {
            return;
        }
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity == null) {
                continue;
            }
            // Matching uses the exact class, so subclasses are kept. Every instance of cls is
            // removed through the iterator, which avoids a concurrent-modification error.
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * 除指定Activity不销毁，销毁其他Activity
     *
     * @param cls
     */
    public void finishAllActivityIngoreCls(Class<?> cls) {
        if (cls == null || activityStack == null) {
            return;
        }
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Instances of cls and null entries stay. Every other activity is removed, even one
            // that was already finishing.
            if (activity !=null && !activity.getClass().equals(cls)) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                iterator.remove();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
                iterator.remove();
             }
        }
        // The loop removes only the activities it finished; clear then drops the ones that were
        // already finishing and any null entries.
        activityStack.clear();
    }

    /**
     * 根据类名获取指定Activity对象
     *
     * @param cls
     */
    public Activity getActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Returns the oldest tracked instance of exactly cls, or null if there is none.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 添加Fragment到堆栈
     *
     * @param fragment
     */
    public void addFragment(Fragment fragment) {
        if (fragment != null) {
            fragmentStack.add(fragment);
        }
    }

    /**
     * 移除Fragment
     *
     * @param fragment
     */
    public void removeFragment(Fragment fragment) {
        if (fragment != null && fragmentStack != null) {
            fragmentStack.remove(fragment);
        }
    }

    /**
     * 判断Fragment是否存在
     *
     * @return false 不存在 true 正常
     */
    public boolean isFragment() {
        return !fragmentStack.isEmpty();
    }

    /**
     * 获取当前Fragment（堆栈最后一个压入的）
     */
    public Fragment currentFragment() {
        // Throws when no fragment is tracked, so check isFragment first.
        return fragmentStack.lastElement();
    }

    /**
     * 结束程序
     */
    public void appExit() {
        try {
            finishAllActivity();   //finish所有的activity
        } catch (Exception e) {
            // Fragments are cleared only when finishing fails; on success the fragment stack is
            // left as it was.
            activityStack.clear();
            fragmentStack.clear();
            e.printStackTrace();
        }
    }

}
