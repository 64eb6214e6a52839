/*
 * Holds one ChallengeSection in factory as its own home entity type.
 */
package com.sysato.taurus_main.datasource.entity

import com.sysato.taurus_main.datasource.data.ChallengeSection

class HomeChallenge(val factory : ChallengeSection)
