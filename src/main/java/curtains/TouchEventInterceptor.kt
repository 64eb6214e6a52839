/*
 * Intercepts a MotionEvent, returning its own DispatchState or the result of calling next.
 */
package curtains

import android.view.MotionEvent

interface TouchEventInterceptor {

  fun intercept(
    event: MotionEvent,
    next: (MotionEvent) -> DispatchState
  ): DispatchState
}
