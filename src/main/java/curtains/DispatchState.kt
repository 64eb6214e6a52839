/*
 * Result with a singleton case Consumed and a case NotConsumed; from returns Consumed when
 * consumed, otherwise one shared NotConsumed.
 */
package curtains

sealed class DispatchState {

  object Consumed : DispatchState()

  class NotConsumed : DispatchState()

  companion object {

    private val notConsumed = NotConsumed()

    internal fun from(consumed: Boolean): DispatchState =
      if (consumed) Consumed
      else this.notConsumed
  }
}
