/*
 * Keeps a client certificate id, PEM and private key in an encrypted preferences file, whose keys
 * and values are encrypted under a master key from the Android keystore. saveCertificateInfo
 * decrypts an incoming payload, parses it as CertificateInfo JSON and stores the three fields.
 * getCertificateInfo reads them back, and existsCertificate and checkCertEffective both build on
 * that read. cleanCertificate wipes the whole file.
 */
package com.sysato.taurus_common.mqtt

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.sysato.networklib.exception.CryptoFailedException
import com.sysato.taurus_common.mqtt.entity.CertificateInfo
import com.sysato.utils.AppContextHolder
import com.sysato.utils.JsonUtils
import com.sysato.utils.LogUtils
import com.sysato.utils.StringUtils
import com.sysato.utils.digest.DigestUtils
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import unnamed.CipherHelper

/**
 * 管理证书
 */
object CertificateManager {

    private const val SHARED_PREFERENCES_FILENAME = "certificate"
    private const val PREFERENCES_KEY_CERTIFICATE_ID = "certificate_id"
    private const val PREFERENCES_KEY_CERTIFICATE_PEM = "certificate_pem"
    private const val PREFERENCES_KEY_PRIVATE_KEY = "private_key"
    private const val TAG = "CertificateManager"

    /**
     * Created on first access, so the master key and the encrypted file are only set up when a
     * method first touches storage.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        EncryptedSharedPreferences.create(
            SHARED_PREFERENCES_FILENAME,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            AppContextHolder.getContext(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    private val cryptoService: CipherHelper by lazy {
        return@lazy CipherHelper()
    }

    /**
     * 证书是否存在
     */
    fun existsCertificate(): Boolean {
        val certificateInfo = getCertificateInfo()
        return !StringUtils.isEmpty(certificateInfo.certificatePem) && !StringUtils.isEmpty(
            certificateInfo.privateKey
        )
    }

    /**
     * 保存证书信息
     */
    fun saveCertificateInfo(encryptedData: String?): Boolean {
        if (StringUtils.isEmpty(encryptedData)) {
            return false
        }

        // Any decryption, JSON or other failure is logged and becomes null, so a bad payload makes
        // the method return false rather than throw.
        val certificateInfo = try {
            val json = JsonUtils.fromJson<CertificateInfo>(cryptoService.decrypt(encryptedData),
                object : TypeToken<CertificateInfo>() {}.type)
            json
        } catch (e: CryptoFailedException) {
            LogUtils.e(e.stackTraceToString())
            null
        } catch (e: JsonParseException) {
            LogUtils.e(e.stackTraceToString())
            null
        } catch (e: java.lang.Exception) {
            LogUtils.e(e.stackTraceToString())
            null
        }

        if (certificateInfo == null) {
            return false
        }

        // Both the id and the private key must be non-empty for anything to be stored.
        if (StringUtils.isEmpty(certificateInfo.certificateId) || StringUtils.isEmpty(certificateInfo.privateKey)) {
            LogUtils.e(TAG, "certificateInfo is empty")
            return false
        }

        // apply() updates the in-memory values at once and writes to disk in the background, so
        // true can be returned before the data is persisted.
        sharedPreferences.edit()
            .putString(PREFERENCES_KEY_CERTIFICATE_ID, certificateInfo.certificateId)
            .putString(PREFERENCES_KEY_CERTIFICATE_PEM, certificateInfo.certificatePem)
            .putString(PREFERENCES_KEY_PRIVATE_KEY, certificateInfo.privateKey)
            .apply()

        LogUtils.d(TAG, "save cert success")
        return true
    }

    /**
     * 获取证书信息
     */
    fun getCertificateInfo(): CertificateInfo {
        // Never returns null; missing entries come back as empty strings, which existsCertificate
        // and checkCertEffective treat as no certificate.
        val certificateInfo = CertificateInfo()
        certificateInfo.certificateId =
            sharedPreferences.getString(PREFERENCES_KEY_CERTIFICATE_ID, "") ?: ""
        certificateInfo.certificatePem =
            sharedPreferences.getString(PREFERENCES_KEY_CERTIFICATE_PEM, "") ?: ""
        certificateInfo.privateKey = sharedPreferences.getString(PREFERENCES_KEY_PRIVATE_KEY, "")
            ?: ""
        return certificateInfo
    }

    /**
     * 利用secret校验证书是否有效
     */
    fun checkCertEffective(secret: String?): Boolean {
        val certificateInfo = getCertificateInfo()
        if (StringUtils.isEmpty(secret) || StringUtils.isEmpty(certificateInfo.certificatePem) || StringUtils.isEmpty(
                certificateInfo.privateKey
            )
        ) {
            return false
        }
        // The secret must decrypt to the hex MD5 digest of the PEM with the private key appended;
        // any exception counts as invalid.
        return try {
            val decryptData = cryptoService.decrypt(secret)
            val str = certificateInfo.certificatePem + certificateInfo.privateKey
            DigestUtils.md5Hex(str) == decryptData
        } catch (e: java.lang.Exception) {
            LogUtils.e(e.stackTraceToString())
            false
        }
    }

    /**
     * Removes every entry in the file, after which existsCertificate returns false.
     */
    fun cleanCertificate() {
        sharedPreferences.edit().clear().apply()
    }
}
