/*
 * Callback receiving the new window focus state as a Boolean.
 */
package curtains

interface g {

  fun onWindowFocusChanged(hasFocus: Boolean)
}
