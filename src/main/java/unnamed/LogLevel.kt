package unnamed

/**
 * Levels of AudioLogger; a message passes when its value is at most the configured level's value.
 */
enum class LogLevel(val value: Int) {
    ERROR(1),
    INFO(2)
}
