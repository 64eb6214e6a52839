/*
 * Intercepts a KeyEvent, returning its own DispatchState or the result of calling next.
 */
package curtains

import android.view.KeyEvent

interface KeyEventInterceptor {

  fun intercept(
    event: KeyEvent,
    next: (KeyEvent) -> DispatchState
  ): DispatchState
}
