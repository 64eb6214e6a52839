/*
 * Mutable serializable holder of the user's training position, participant count and world ranking
 * list, which starts empty.
 */
package com.sysato.taurus.entity

import java.io.Serializable

class RankRecordTraining:Serializable {

    var myLastTrainingPosition:String? = null
    var myPosition:Long = 0L
    var participantCount:Long = 0L
    var worldRank: MutableList<ChallengeRank> = ArrayList()
}
