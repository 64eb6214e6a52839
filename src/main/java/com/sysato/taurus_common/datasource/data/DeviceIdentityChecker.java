/*
 * Decides whether two sets of device identifiers belong to the same device, through one instance
 * that is created eagerly and returned by getInstance. isSameDevice compares device codes without
 * regard to case. When the codes do not match, it falls back to compareDeviceSN, which applies the
 * same rule to serial numbers.
 */
package com.sysato.taurus_common.datasource.data;

import com.sysato.utils.StringUtils;

public class DeviceIdentityChecker {

    private static DeviceIdentityChecker instance = new DeviceIdentityChecker() ;

    private DeviceIdentityChecker(){
    }

    public static DeviceIdentityChecker getInstance(){
        return instance ;
    }

    private void init(){
    }

    /**
     * The serial-number fallback is reached only when at least one device code is non-empty. If
     * both codes are empty the result is false, even when the serials match. For example, codes
     * "ab" and "AB" give true. Codes "a" and "b" with serials "x" and "X" also give true.
     */
    public boolean isSameDevice(String currDeviceCode , String lastDeviceCode , String currDeviceSN , String lastDeviceSN){
        if (!StringUtils.isEmpty(currDeviceCode)){
            return currDeviceCode.equalsIgnoreCase(lastDeviceCode) || compareDeviceSN(currDeviceSN , lastDeviceSN);
        }else if (!StringUtils.isEmpty(lastDeviceCode)){
            return lastDeviceCode.equalsIgnoreCase(currDeviceCode) || compareDeviceSN(currDeviceSN , lastDeviceSN);
        }else{
            return false ;
        }
    }

    private boolean compareDeviceSN(String currDeviceSN , String lastDeviceSN){
        if (!StringUtils.isEmpty(currDeviceSN)){
            return currDeviceSN.equalsIgnoreCase(lastDeviceSN) ;
        }else if (!StringUtils.isEmpty(lastDeviceSN)){
            return lastDeviceSN.equalsIgnoreCase(currDeviceSN) ;
        }else{
            return false ;
        }
    }
}
