/*
 * One stored log record; id defaults to 0 and is mutable.
 */
package unnamed

data class LogEntity(
    var id: Long = 0,
    val type: String,
    val content: String,
)
