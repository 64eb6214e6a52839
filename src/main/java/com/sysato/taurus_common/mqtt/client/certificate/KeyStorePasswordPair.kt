/*
 * Pairs a KeyStore with the password protecting its key entry.
 */
package com.sysato.taurus_common.mqtt.client.certificate

import java.security.KeyStore

data class KeyStorePasswordPair(val keyStore: KeyStore, val keyPassword: String)
