/*
 * Turns certificate text and private-key text into TLS client credentials. convertToKeystore
 * parses the key through PrivateKeyReader and the certificates with an X.509 CertificateFactory,
 * then getKeyStorePasswordPair stores both in a fresh in-memory KeyStore under a random password.
 * convertToSocketFactory feeds that pair into a KeyManagerFactory and a TLSv1.2 SSLContext. Every
 * failure is logged and returned as null.
 */
package com.sysato.taurus_common.mqtt.client.certificate

import com.sysato.utils.LogUtils
import com.sysato.utils.StringUtils
import java.io.IOException
import java.math.BigInteger
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

object CertificateConverter {

    /**
     * 把证书串和私钥串转换为KeyStore及其密码
     */
    fun convertToKeystore(
        certificatePlainText: String,
        privateKeyPlainText: String,
        password: String?,
    ): KeyStorePasswordPair? {
        if (StringUtils.isEmpty(certificatePlainText) || StringUtils.isEmpty(privateKeyPlainText)) {
            LogUtils.d("Certificate string is empty")
            return null
        }
        try {
            val privateKey = PrivateKeyReader.getPrivateKey(
                privateKeyPlainText.toByteArray().inputStream(), password
            )

            // A certificate parse error becomes null here and meets the key check below, while any
            // other exception, including one from PrivateKeyReader, reaches the outer catch.
            val certificates = try {
                val cf = CertificateFactory.getInstance("X.509")
                cf.generateCertificates(certificatePlainText.toByteArray().inputStream())
            } catch (ce: CertificateException) {
                LogUtils.d("Failed to parse certificate originStr=$certificatePlainText")
                null
            }

            if (privateKey == null || certificates == null) return null
            return getKeyStorePasswordPair(certificates, privateKey)
        } catch (ex: Exception) {
            LogUtils.e(ex.stackTraceToString())
            return null
        }
    }

    fun convertToSocketFactory(
        certificatePlainText: String,
        privateKeyPlainText: String,
        password: String?,
    ): SSLSocketFactory? {
        // The pair's random password must reach kmf.init unchanged, since it is the only way to
        // recover the stored key.
        val pair = convertToKeystore(
            certificatePlainText, privateKeyPlainText, password
        ) ?: return null

        try {
            val sslContext = SSLContext.getInstance("TLSv1.2")
            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            kmf.init(pair.keyStore, pair.keyPassword.toCharArray())
            // Null trust managers and a null random source make SSLContext fall back to its
            // default ones.
            sslContext.init(kmf.keyManagers, null, null)
            return sslContext.socketFactory
        } catch (ex: Exception) {
            LogUtils.e(ex.stackTraceToString())
            return null
        }
    }

    private fun getKeyStorePasswordPair(
        certificates: Collection<Certificate>, key: PrivateKey?,
    ): KeyStorePasswordPair? {
        val keyStore: KeyStore
        val password: String
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null)
            // 128 random bits written in base 32 give at most 26 characters (128 / 5 = 25.6,
            // rounded up), and each call draws a new password.
            password = BigInteger(128, SecureRandom()).toString(32)
            val certificateChain = certificates.toTypedArray<Certificate?>()
            // The whole collection, in parse order, becomes the chain of one entry under a fixed
            // alias, so the first certificate in the text heads it.
            keyStore.setKeyEntry("alias", key, password.toCharArray(), certificateChain)
        } catch (e: KeyStoreException) {
            LogUtils.e("Failed to create key store: " + e.stackTraceToString())
            return null

        } catch (e: NoSuchAlgorithmException) {
            LogUtils.e("Failed to create key store: " + e.stackTraceToString())
            return null

        } catch (e: CertificateException) {
            LogUtils.e("Failed to create key store: " + e.stackTraceToString())
            return null

        } catch (e: IOException) {
            LogUtils.e("Failed to create key store: " + e.stackTraceToString())
            return null
        }
        return KeyStorePasswordPair(keyStore, password)
    }
}
