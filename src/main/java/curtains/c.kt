/*
 * Intercepts a KeyEvent, returning its own b or the result of calling next.
 */
package curtains

import android.view.KeyEvent

interface c {

  fun intercept(
    event: KeyEvent,
    next: (KeyEvent) -> b
  ): b
}
