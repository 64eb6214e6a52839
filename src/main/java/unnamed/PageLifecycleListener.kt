/*
 * Callbacks reporting, by page name, when activity and fragment pages resume or pause.
 */
package unnamed

interface PageLifecycleListener {
    fun onResumeActivity(pageName: String)
    fun onPauseActivity(pageName: String)
    fun onResumeFragment(pageName: String)
    fun onPauseFragment(pageName: String)
}
