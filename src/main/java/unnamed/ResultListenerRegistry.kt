/*
 * Keeps ActivityResultListener instances in a linked set, which keeps insertion order and drops
 * duplicates.
 */
package unnamed

object ResultListenerRegistry {
  private val listeners = linkedSetOf<ActivityResultListener>()

  fun addResultListener(listener: ActivityResultListener) {
    listeners.add(listener)
  }
}
