/*
 * Forwards activity and fragment resume and pause events, by name, to the LogReporter given to
 * setLogReporter, held in one lazily created instance; events sent before that call are dropped.
 */
package unnamed

/**
 * @desc 页面跟踪器
 *
 */
class PageTracker private constructor() {
  private var logReporter: PageLifecycleListener? = null
  fun resumeActivity(name: String) {
    if (logReporter != null) {
      logReporter!!.onResumeActivity(name)
    }
  }

  fun pauseActivity(name: String) {
    if (logReporter != null) {
      logReporter!!.onPauseActivity(name)
    }
  }

  fun resumeFragment(name: String) {
    if (logReporter != null) {
      logReporter!!.onResumeFragment(name)
    }
  }

  fun pauseFragment(name: String) {
    if (logReporter != null) {
      logReporter!!.onPauseFragment(name)
    }
  }

  fun setLogReporter(iLogReport: PageLifecycleListener) {
    logReporter = iLogReport
  }

  companion object {
    @Volatile
    private var instance: PageTracker? = null

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from creating two instances.
     */
    fun getInstance(): PageTracker {
      if (instance == null) {
        synchronized(this) {
          if (instance == null) {
            instance = PageTracker()
          }
        }
      }
      return instance!!
    }
  }
}
