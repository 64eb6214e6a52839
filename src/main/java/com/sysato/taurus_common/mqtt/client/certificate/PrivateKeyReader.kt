/*
 * Reads an unencrypted PEM private key, either PKCS#8 ("BEGIN PRIVATE KEY", RSA or EC) or PKCS#1
 * RSA ("BEGIN RSA PRIVATE KEY", which is wrapped into PKCS#8 first). The password is only needed
 * for encrypted keys, which are not read here (null is returned for them).
 */
package com.sysato.taurus_common.mqtt.client.certificate

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.spec.PKCS8EncodedKeySpec

object PrivateKeyReader {
    private val RSA_ALGORITHM_ID = byteArrayOf(
        0x30, 0x0D, 0x06, 0x09, 0x2A, 0x86.toByte(), 0x48, 0x86.toByte(), 0xF7.toByte(), 0x0D, 0x01, 0x01, 0x01, 0x05, 0x00
    )

    fun getPrivateKey(stream: InputStream, password: String?): PrivateKey? {
        val pem = stream.bufferedReader().use { it.readText() }
        val isPkcs1 = pem.contains("BEGIN RSA PRIVATE KEY")
        if (!isPkcs1 && !pem.contains("BEGIN PRIVATE KEY")) return null
        val body = pem.lines().filter { it.isNotBlank() && !it.startsWith("-----") }.joinToString("")
        val der = Base64.decode(body, Base64.DEFAULT)
        if (isPkcs1) {
            return KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(pkcs1ToPkcs8(der)))
        }
        val spec = PKCS8EncodedKeySpec(der)
        return try {
            KeyFactory.getInstance("RSA").generatePrivate(spec)
        } catch (e: Exception) {
            KeyFactory.getInstance("EC").generatePrivate(spec)
        }
    }

    /**
     * PrivateKeyInfo ::= SEQUENCE { version 0, rsaEncryption AlgorithmIdentifier, OCTET STRING pkcs1 }
     */
    private fun pkcs1ToPkcs8(pkcs1: ByteArray): ByteArray {
        val octets = derItem(0x04, pkcs1)
        val content = ByteArrayOutputStream().apply {
            write(byteArrayOf(0x02, 0x01, 0x00))
            write(RSA_ALGORITHM_ID)
            write(octets)
        }.toByteArray()
        return derItem(0x30, content)
    }

    private fun derItem(tag: Int, content: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(tag)
        val length = content.size
        if (length < 0x80) {
            out.write(length)
        } else {
            var bytes = 0
            var n = length
            while (n > 0) {
                bytes++
                n = n shr 8
            }
            out.write(0x80 or bytes)
            for (i in bytes - 1 downTo 0) out.write((length shr (8 * i)) and 0xFF)
        }
        out.write(content)
        return out.toByteArray()
    }
}
