/*
 * Callback receiving a View and a flag that is true when it was added.
 */
package curtains

import android.view.View

interface OnRootViewsChangedListener {

  fun onRootViewsChanged(
    view: View,
    added: Boolean
  )
}
