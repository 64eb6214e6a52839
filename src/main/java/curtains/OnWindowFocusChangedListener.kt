/*
 * Callback receiving the new window focus state as a Boolean.
 */
package curtains

interface OnWindowFocusChangedListener {

  fun onWindowFocusChanged(hasFocus: Boolean)
}
