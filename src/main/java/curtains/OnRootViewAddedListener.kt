/*
 * Narrows OnRootViewsChangedListener to additions: onRootViewsChanged calls onRootViewAdded only
 * when added is true.
 */
package curtains

import android.view.View

interface OnRootViewAddedListener : OnRootViewsChangedListener {

  fun onRootViewAdded(view: View)

  override fun onRootViewsChanged(
    view: View,
    added: Boolean
  ) {
    if (added) {
      onRootViewAdded(view)
    }
  }
}
