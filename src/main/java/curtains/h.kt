/*
 * Intercepts a MotionEvent, returning its own b or the result of calling next.
 */
package curtains

import android.view.MotionEvent

interface h {

  fun intercept(
    event: MotionEvent,
    next: (MotionEvent) -> b
  ): b
}
