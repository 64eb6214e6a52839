/*
 * Listener with a single onContentChanged callback that takes no arguments.
 */
package curtains

interface OnContentChangedListener {

  fun onContentChanged()
}
