/*
 * Holds one dialog record with its nested image, button, pop-up strategy and extra data details,
 * plus string constants for matching its style and button type values. Every field is read-only
 * except localDataHasNextDialog, which starts as false and can be changed after the record is
 * built.
 */
package com.sysato.taurus_common.datasource.entity

/**
 * Only fields typed with a question mark may be null; all others must be supplied.
 */
data class DialogData(
    val businessCode: String,
    val buttons: List<Buttons>?,
    val content: String?,
    val createTime: String,
    val endTime: String,
    val extraData: ExtraData?,
    val id: Int,
    val image: Image?,
    val modifier: String,
    val modifyTime: String,
    val popUpStrategy: PopUpStrategy,
    val priority: Int,
    val startTime: String,
    val status: String,
    val style: String?,
    val title: String?,
    val type: String,
    val typePriority: Int,
    var localDataHasNextDialog: Boolean = false,

    ) {
    /**
     * No range is checked, so zero or negative intervalTime and totalTimes are stored as given.
     */
    data class PopUpStrategy(
        val intervalTime: Int,
        val totalTimes: Int
    )

    data class Image(
        val link: String?,
        val url: String?
    )

    data class Buttons(
        val link: String?,
        val type: String?,
        val text: String?
    )

    data class ExtraData(
        val memberRenewActivityTime: Long?,
        val memberRenewTextSuffix: String?,
        val medal: Medal?,
        val memberShipVitality: Long?,
        val memberShipLevelTagUrl: String?,
        val memberShipLevelImageUrl: String?
    )

    data class Medal(
        val code: String,
        val name: String,
        val description: String,
        val imageUrl: String?,
        val animationUrl: String?
    )

    companion object {
        /**
         * Plain strings to compare with style; nothing in this class reads them.
         */
        const val STYLE_ONE = "STYLE_ONE"
        const val STYLE_TWO = "STYLE_TWO"
        const val STYLE_THREE = "STYLE_THREE"
        const val STYLE_FOUR = "STYLE_FOUR"

        /**
         * Buttons.type is nullable, so a button may match none of these values.
         */
        const val BUTTON_TYPE_CONFIRM = "CONFIRM"
        const val BUTTON_TYPE_CLOSE = "CLOSE"
        const val BUTTON_TYPE_CLOSE_CALLBACK = "CLOSE_CALLBACK"
    }

}
