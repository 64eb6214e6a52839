/*
 * Keeps the current Session in memory and persists it, encrypted as JSON, in the default MMKV
 * store under one key. getSession loads lazily on first use and returns an empty Session when
 * nothing is stored or decryption fails, without caching that empty object. All public methods are
 * synchronized on the object, so the memory copy and storage change together.
 */
package com.sysato.networklib

import android.text.TextUtils
import com.sysato.networklib.entity.Session
import com.sysato.networklib.exception.CryptoFailedException
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import unnamed.CipherHelper

object SessionManager {

    private const val SESSION_KEY = "key_session"

    private var session: Session? = null

    @Synchronized
    fun getSession(): Session {

        if (session == null) {
            session = loadSessionFromLocal()
        }

        // The fallback Session is not stored, so each later call builds a new one and tries
        // loading from storage again.
        return session ?: Session()
    }

    @Synchronized
    fun setSession(session: Session?) {
        saveSession(session)
        this.session = session
    }

    @Synchronized
    fun clearSession() {
        session = null
        MMKV.defaultMMKV().remove(SESSION_KEY)
    }

    private fun saveSession(session: Session?) {
        // A null session removes the key, just like clearSession.
        if (session == null) {
            MMKV.defaultMMKV().remove(SESSION_KEY)
        } else {
            val gson = Gson()
            val sessionString = gson.toJson(session)
            var cryptoString: String? = null
            try {
                cryptoString = CipherHelper().encrypt(sessionString)
            } catch (cryptoFailedException: CryptoFailedException) {
                cryptoFailedException.printStackTrace()
                throw cryptoFailedException
            }

            MMKV.defaultMMKV().encode(SESSION_KEY, cryptoString)
        }
    }

    private fun loadSessionFromLocal(): Session? {
        val sessionString = MMKV.defaultMMKV().decodeString(SESSION_KEY)
        // A missing or empty stored value means there is no session.
        if (sessionString == null || TextUtils.isEmpty(sessionString)) {
            return null
        }

        return try {
            val original = CipherHelper().decrypt(sessionString)
            val gson = Gson()
            gson.fromJson(original, Session::class.java)
        } catch (cryptoFailedException: CryptoFailedException) {
            cryptoFailedException.printStackTrace()
            null
        }

    }
}
