/*
 * Holds one process-wide list of route names; each registerRouters call replaces the whole list,
 * and hasRouter needs an exact match.
 */
package unnamed

class RouterRegistry {

  companion object {
    private val routers = mutableListOf<String>()

    fun registerRouters(routers: List<String>) {
      this.routers.clear()
      this.routers.addAll(routers)
    }

    fun hasRouter(action: String) : Boolean {
      return routers.contains(action)
    }
  }

}
