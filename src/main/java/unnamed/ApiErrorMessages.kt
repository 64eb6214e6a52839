/*
 * Keeps the user-facing network error texts and a fallback error code in one mutable singleton, so
 * any caller can read them or replace them at runtime.
 */
package unnamed

object ApiErrorMessages {
    var unknownErrorCode = -1
    var server500Exception = "Server is busy, please try again later"
    var server400Exception = "Server is busy, please try again later"
    var timeoutException = "Request timeout, please check network setup and try again later"
    var connectException = "Network connection error, please try again"
    var dnsException = "Network error"
    var jsonParseException = "Data parsing error"
    var otherException = "Unknown error, please try again later"
}
