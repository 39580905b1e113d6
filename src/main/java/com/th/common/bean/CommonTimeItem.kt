/*
 * Describes one row of a time list, whose kind is set by one of three type constants.
 */
package com.th.common.bean

data class CommonTimeItem(
    // TYPE_TITLE, TYPE_OPTION or TYPE_ADD
    val type: Int,
    val content: String = "",
    var isSelected: Boolean = false,
    var hour: Int = 0,
    var minute: Int = 0
) {
    /**
     * Allowed values for type, which is a val and so fixed for the row.
     */
    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_OPTION = 1
        const val TYPE_ADD = 2
    }
}
