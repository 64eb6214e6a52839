/*
 * Result with a singleton case b and a case c; from returns b when consumed, otherwise one shared
 * c.
 */
package curtains

sealed class b {

  object b : curtains.b()

  class c : curtains.b()

  companion object a {

    private val b = c()

    internal fun from(consumed: Boolean): curtains.b =
      if (consumed) curtains.b.b
      else this.b
  }
}
