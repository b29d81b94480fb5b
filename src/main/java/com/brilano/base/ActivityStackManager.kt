/*
 * Keeps one process-wide list of FragmentActivity instances in the order they were added, and
 * treats the last entry as the top of the stack. Activities enter through addActivity and leave
 * through removeActivity, which also finishes them, or through removeActivityNoFinish;
 * BaseActivity.onDestroy calls removeActivity. finishAll and finishAllActivity both finish every
 * tracked activity that is not already finishing, and finishAll then also ends the process. The
 * list is a plain ArrayList with no locking.
 */
package com.brilano.base

import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.brilano.utils.StringUtils
import kotlin.system.exitProcess

object ActivityStackManager {
    private val activities = ArrayList<FragmentActivity>()

    /**
     * Kills every running process that ActivityManager reports other than this one, then kills
     * this process, and finally calls exitProcess(0).
     */
    private fun killAppProcess() {
        val activityManager = BaseApplication.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcessInfoList = activityManager.runningAppProcesses
        for (appProcess in appProcessInfoList) {
            if (appProcess.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(appProcess.pid)
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid())
        //杀死虚拟机
        exitProcess(0)
    }

    fun addActivity(activity: FragmentActivity): Boolean {
        return activities.add(activity)
    }

    fun finishAll() {
        val finishActivity = activities.filter {
            !it.isFinishing
        }
        for (activity in finishActivity) {
            activity.finish()
        }
        killAppProcess()
    }

    fun finishAllActivity() {
        val finishActivity = activities.filter {
            !it.isFinishing
        }
        for (activity in finishActivity) {
            activity.finish()
        }
    }

    /**
     * Returns the backing list itself rather than a copy, so callers see later adds and removals.
     */
    fun getActivityStack(): List<FragmentActivity> {
        return activities
    }

    /**
     * Returns the entry just below the top, or null when fewer than two activities are tracked.
     */
    fun getPreActivity(): FragmentActivity? {
        return if (activities.size > 1) {
            activities[activities.size - 2]
        } else {
            null
        }
    }

    fun getTopActivity(): FragmentActivity? {
        return if (activities.isNotEmpty()) {
            activities[activities.size - 1]
        } else {
            null
        }
    }

    /**
     * Finishes the activity only if it was tracked; a null or unknown activity is ignored.
     */
    fun removeActivity(activity: FragmentActivity?) {
        if (activities.contains(activity)) {
            activities.remove(activity)
            activity?.finish()
        }
    }

    fun removeActivityNoFinish(activity: FragmentActivity?) {
        if (activities.contains(activity)) {
            activities.remove(activity)
        }
    }

    /**
     * Finishes and removes every entry whose class name equals activityName, except the top entry.
     * For example, with [A, B, A, A] and name A, the first loop scans indexes 0 to 2 and ends with
     * activityIndex 2. Entries 0 and 2 are finished and then removed, which leaves [B, A].
     */
    fun removeHiddenActivity(activityName: String) {
        if (StringUtils.isEmpty(activityName)) {
            return
        }
        var activityIndex = -1
        for (i in 0 until activities.size - 1) {
            if (activities[i].javaClass.name == activityName) {
                activityIndex = i
            }
        }
        for (i in 0..activityIndex) {
            if (activities[i].javaClass.name == activityName && i < activities.size - 1) {
                activities[i].finish()
            }
        }
        // Walking from high to low index keeps removeAt from shifting entries that have not been
        // visited yet.
        for (i in activityIndex downTo 0) {
            if (activities[i].javaClass.name == activityName && i < activities.size - 1) {
                activities.removeAt(i)
            }
        }
    }
}
