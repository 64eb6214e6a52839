/*
 * Maps each named service to a host string for the configured environment: every entry holds prod,
 * qa and dev values, and each lookup picks one by env, with any env other than DEV or QA using
 * prod. Callers fill a Builder with entries and call build(), which hands its map to the private
 * constructor.
 */
package com.sysato.networklib.config

import androidx.collection.ArrayMap

class HostConfig private constructor(
    private val defaultHost: HostEntry,
    private val hosts: Map<String, HostEntry>,
    val env: Env
) {
    /**
     * Returns null when no entry was added under this name.
     */
    fun getHost(name: String): String? {
        val entry = hosts[name] ?: return null
        return when (env) {
            Env.DEV -> entry.dev
            Env.QA -> entry.qa
            else -> entry.prod
        }
    }

    fun getAllHost(): List<String> {
        // LinkedHashSet keeps the default host first and drops repeats, so if the default and an
        // entry share the dev value "a", "a" appears once.
        return LinkedHashSet<String>().apply {
            add(getDefaultHost())
            addAll(hosts.map {
                when (env) {
                    Env.DEV -> it.value.dev
                    Env.QA -> it.value.qa
                    else -> it.value.prod
                }
            })
        }.toList()
    }

    fun getDefaultHost(): String {
        return when (env) {
            Env.DEV -> defaultHost.dev
            Env.QA -> defaultHost.qa
            else -> defaultHost.prod
        }
    }

    enum class Env {
        PROD, QA, DEV
    }

    data class HostEntry(
        val prod: String,
        val qa: String,
        val dev: String,
    )

    class Builder(private val defaultHostEntry: HostEntry, private val env: Env) {

        private val hosts = ArrayMap<String, HostEntry>()

        fun addHostEntry(name: String, hostEntry: HostEntry): Builder {
            hosts[name] = hostEntry
            return this
        }

        fun build(): HostConfig {
            return HostConfig(defaultHostEntry, hosts, env)
        }
    }
}
