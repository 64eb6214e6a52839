/*
 * Serializable session credentials. accountId and sessionId default to empty strings and the
 * tokens to null. The second constructor sets only sessionId and sessionToken.
 */
package com.sysato.networklib.entity

import java.io.Serializable

class Session : Serializable {

    var resultType: String? = null

    var accountId: String = ""

    var sessionId: String = ""

    var sessionToken: String? = null

    var accessToken: String? = null

    var openId: String? = null

    constructor()

    constructor(sessionId: String, sessionToken: String?) {
        this.sessionId = sessionId
        this.sessionToken = sessionToken
    }

}
