/*
 * Computes a SHA1 digest of each signing certificate of the running app, Base64-encodes each
 * digest and joins them with colons; a missing package or missing algorithm yields an empty
 * string.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 签名 Hash 生成工具
 */
internal object SignatureHasher {
    /**
     * 获取签名证书的 Hash 值
     *
     * @param ctx 上下文环境
     * @return 证书 SHA1之后的 Base64 值，多个签名以冒号分隔
     */
    @JvmStatic
    fun getCertificateHash(ctx: Context): String {
        return try {
            val packageInfo = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
            val signatures = packageInfo.signatures
            val buffer = StringBuilder()
            // digest() resets the instance after each call, so one MessageDigest serves every
            // signature without carrying bytes over.
            val digest = MessageDigest.getInstance("SHA1")

            for (signature in signatures) {
                val hexBytes = signature.toByteArray()
                digest.update(hexBytes)
                // Base64.DEFAULT appends a line break to each encoded value, so that break comes
                // before each colon.
                buffer.append(Base64.encodeToString(digest.digest(), Base64.DEFAULT))
                buffer.append(":")
            }

            // This is skipped when there are no signatures, so the length never drops below zero.
            if (buffer.isNotEmpty()) {
                buffer.setLength(buffer.length - ":".length) // 去除最后一个冒号
            }

            buffer.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }
}
