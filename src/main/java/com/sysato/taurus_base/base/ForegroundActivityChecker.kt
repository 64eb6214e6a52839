/*
 * Checks whether an activity is the top activity of one of the calling app's own tasks, by joining
 * each task's top component into "package/class" text and comparing it with the requested string.
 * The other two overloads only build that string and delegate to the first.
 */
package com.sysato.taurus_base.base

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context

object ForegroundActivityChecker {
    /**
     * 判断指定的Activity是否在前台(Activity不在最近任务栈中也会校验返回false)
     * @param pkgAndCls 格式为packageName+"/"+className(如: com.example.app/com.example.app.MainActivity)
     * @return true:在前台, false:不再前台
     */
    @JvmStatic
    fun isForegroundActivity(context: Context, pkgAndCls: String): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // appTasks lists only tasks of the calling app, so activities of other apps never match.
        val appTasks: List<ActivityManager.AppTask> = am.appTasks
        val activities: List<ComponentName?> = appTasks.map { it ->
            it.taskInfo.topActivity
        }
        return activities.firstOrNull {
            var packageName  = it?.packageName
            // Null parts become empty text, so a null top activity compares as "/" and never
            // matches a non-empty name.
            if (packageName == null) packageName = ""
            var className  = it?.className
            if (className == null) className = ""
            (pkgAndCls == "$packageName/$className")
        } != null
    }

    /**
     * 判断指定的Activity是否在前台(Activity不在最近任务栈中也会校验返回false)
     * @param clsName Activity的class信息（完整路径名）
     * @param pkgName Activity的package名称
     * @return true:在前台, false:不在前台
     */
    @JvmStatic
    fun isForegroundActivity(context: Context, clsName: String, pkgName: String): Boolean {
        return isForegroundActivity(context, "$pkgName/$clsName")
    }

    /**
     * 判断指定的Activity是否在前台(Activity不在最近任务栈中也会校验返回false)
     * @param clazz Activity的class信息（完整路径名）
     * @param context 上下文
     * @return true:在前台, false:不在前台
     */
    @JvmStatic
    fun isForegroundActivity(context: Context, clazz: Class<out Activity>): Boolean {
        // Uses the context's own package, so it matches only activities whose component package
        // equals the app package.
        return isForegroundActivity(context, clazz.name, context.packageName)
    }
}
