/*
 * Holds a certificate id together with certificate and private-key text, all empty until assigned,
 * and implements Parcelable through a single marker int.
 */
package com.sysato.taurus_common.mqtt.entity

import android.os.Parcel
import android.os.Parcelable

/**
 *客户端一机一密证书信息
 */
class CertificateInfo : Parcelable {
    var certificateId: String = ""

    var certificatePem: String = ""

    var privateKey: String = ""

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    // 只写入一个占位标记, 属性不随Parcel传递
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CertificateInfo> {
            // Consumes the single marker int and returns a fresh instance, so fields set before
            // parceling come back as empty strings.
            override fun createFromParcel(parcel: Parcel): CertificateInfo {
                parcel.readInt()
                return CertificateInfo()
            }

            override fun newArray(size: Int): Array<CertificateInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
