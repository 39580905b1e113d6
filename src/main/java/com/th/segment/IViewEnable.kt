/*
 * Contract for the segment cells: enable or disable, selection, colour, percentage, and showing or
 * hiding their parts.
 */
package com.th.segment

interface IViewEnable {
    fun disable()
    fun enable()
    fun getColor(): Int
    fun getNum(): Int
    fun setState(state: Boolean)
    fun getState(): Boolean
    fun hideNum()
    fun hideState()
    fun isViewEnable(): Boolean
    fun setColorFilter(color: Int)
    fun setNumText(num: Int)
    fun showNum()
    fun showState()
}
