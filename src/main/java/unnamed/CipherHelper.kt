/*
 * Turns text into a transportable string and back: encrypt gzips the UTF-8 bytes, AES/CBC-encrypts
 * them under a fresh random IV and joins Base64 IV and ciphertext with a colon, while decrypt
 * reverses each step in the opposite order. Both public methods pass null or empty input back
 * untouched and wrap any failure in CryptoFailedException after logging it. The key string is
 * fixed per instance and shared by both directions, so text can only be decrypted by an instance
 * holding the same key.
 */
package unnamed

import android.util.Base64
import android.util.Log
import com.sysato.networklib.exception.CryptoFailedException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.security.SecureRandom
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The key is used as its UTF-8 bytes, so its byte length must be 16, 24 or 32 for AES; the default
 * string is 16 ASCII characters, giving 16 bytes.
 */
class CipherHelper(private var aesKey: String = "YOUR_AES_KEY_16B") {
    /**
     * One generator per instance supplies every IV made by generateIV.
     */
    private val random = SecureRandom()

    // Expects "base64(iv):base64(ciphertext)", where the ciphertext is gzipped UTF-8 text encrypted with AES/CBC.
    @Throws(CryptoFailedException::class)
    fun decrypt(cipherText: String?): String? {
        if (!cipherText.isNullOrEmpty()) {
            try {
                // Parts after the second are ignored; input with no colon fails at components[1],
                // and that error ends up as CryptoFailedException.
                val components = cipherText.split(":".toRegex()).toTypedArray()
                val iv = Base64.decode(components[0], Base64.DEFAULT)
                val cipherBytes = Base64.decode(components[1], Base64.DEFAULT)
                val key = aesKey.toByteArray(Charsets.UTF_8)
                val zipBytes = aesDecrypt(cipherBytes, key, iv)
                val bytes = ByteArrayOutputStream()
                val bais = ByteArrayInputStream(zipBytes)
                val gzipIn = GZIPInputStream(bais)
                val buffer = ByteArray(512)
                var len: Int
                // read returns -1 at end of stream, which stops the loop; each pass copies only
                // the len bytes actually read.
                while (gzipIn.read(buffer).also { len = it } >= 0) {
                    bytes.write(buffer, 0, len)
                }
                gzipIn.close()
                return bytes.toString("UTF-8")
            } catch (e: Exception) {
                Log.e(
                    CipherHelper::class.java.simpleName,
                    String.format("Decrypt cipher text failed, due to: %s", e.message)
                )
                throw CryptoFailedException(e)
            }
        }
        // Reached only for null or empty input.
        return cipherText
    }

    /**
     * Produces the "base64(iv):base64(ciphertext)" form that decrypt expects, with NO_WRAP so no
     * line breaks appear inside either part.
     */
    @Throws(CryptoFailedException::class)
    fun encrypt(plainText: String?): String? {
        if (!plainText.isNullOrEmpty()) {
            try {
                val outputStream = ByteArrayOutputStream()
                val zipIn = GZIPOutputStream(outputStream)
                zipIn.write(plainText.toByteArray(Charset.forName("UTF-8")))
                // Closing the gzip stream writes its trailer; reading outputStream before this
                // would give an incomplete archive that decrypt cannot inflate.
                zipIn.close()
                // A new IV per call means encrypting the same text twice yields different output.
                val iv = generateIV()
                val cipherText = Base64.encodeToString(
                    aesEncrypt(
                        outputStream.toByteArray(),
                        aesKey.toByteArray(Charsets.UTF_8),
                        iv
                    ), Base64.NO_WRAP
                )
                return Base64.encodeToString(iv, Base64.NO_WRAP) + ":" + cipherText
            } catch (e: Exception) {
                Log.e(
                    CipherHelper::class.java.simpleName,
                    String.format("Encrypt plain text failed, due to: %s", e.message)
                )
                throw CryptoFailedException(e)
            }
        }
        return plainText
    }

    private fun generateIV(): ByteArray {
        val iv = ByteArray(16)
        random.nextBytes(iv)
        return iv
    }

    @Throws(Exception::class)
    private fun aesEncrypt(plainText: ByteArray, key: ByteArray): ByteArray {
        return aes(plainText, key, Cipher.ENCRYPT_MODE)
    }

    @Throws(Exception::class)
    private fun aesEncrypt(plainText: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
        return aes(plainText, key, iv, Cipher.ENCRYPT_MODE)
    }

    @Throws(Exception::class)
    private fun aesDecrypt(cipherText: ByteArray, key: ByteArray): ByteArray {
        return aes(cipherText, key, Cipher.DECRYPT_MODE)
    }

    @Throws(Exception::class)
    private fun aesDecrypt(cipherText: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
        return aes(cipherText, key, iv, Cipher.DECRYPT_MODE)
    }

    /**
     * Uses the provider's default transformation for "AES" and takes no IV, so its output does not
     * match the CBC format used by encrypt and decrypt.
     */
    @Throws(Exception::class)
    private fun aes(data: ByteArray, key: ByteArray, method: Int): ByteArray {
        val secretKeySpec = SecretKeySpec(key, "AES")
        val cipher = Cipher.getInstance("AES")
        cipher.init(method, secretKeySpec)
        return cipher.doFinal(data)
    }

    @Throws(Exception::class)
    private fun aes(data: ByteArray, key: ByteArray, iv: ByteArray, method: Int): ByteArray {
        val secretKeySpec = SecretKeySpec(key, "AES")
        val ivParameterSpec = IvParameterSpec(iv)
        // CBC needs an IV exactly one block long, 16 bytes, which generateIV supplies; PKCS5
        // padding lets the gzipped data have any length.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(method, secretKeySpec, ivParameterSpec)
        return cipher.doFinal(data)
    }

    companion object

}
