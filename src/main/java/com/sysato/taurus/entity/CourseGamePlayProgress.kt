/*
 * Reports a content item's game progress. Each of the four checks compares the state string
 * against one fixed phase value.
 */
package com.sysato.taurus.entity

data class CourseGamePlayProgress(
    /**
     * 内容 id
     */
    val cntid: Long = 0,

    /**
     * 游戏状态
     */
    val state: String? = null,

    /**
     * 仅通关后需要分享的封面截图
     */
    val picUrl: String? = null,

) : java.io.Serializable {
    companion object {

        /**
         * 准备游戏
         */
        val PREPARE = "prepare"

        /**
         * 游戏进行中
         */
        val ONGOING = "ongoing"

        /**
         * 完成进度
         */
        val FINISH = "finish"

        /**
         * 退出游戏
         */
        val EXIT = "exit"
    }

    fun prepare(): Boolean {
        // The comparison is exact and handles null, so a null or unknown state makes all four
        // checks false.
        return PREPARE == state
    }


    fun ongoing(): Boolean {
        return ONGOING == state
    }

    fun finish(): Boolean {
        return FINISH == state
    }

    fun exit(): Boolean {
        return EXIT == state
    }

}
