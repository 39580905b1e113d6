/*
 * Forwards page-change events from a ViewPager or ViewPager2 to a MagicIndicator so its tabs
 * follow swipes and selections. Each method registers one anonymous listener that passes scroll
 * state, offsets and the selected position through unchanged, in the order the pager fires them.
 */
package com.th.common.utils

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object MagicBindVpUtils {

    /**
     * Adds a listener and never removes it, so binding the same pager twice makes the indicator
     * receive every event twice.
     */
    fun bindForViewPager(vp: ViewPager,miTabs: MagicIndicator ){
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
                miTabs.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                miTabs.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                miTabs.onPageSelected(position)
            }
        })
    }

    fun bindForViewPager2(vp: ViewPager2,miTabs: MagicIndicator ){
        // Each override calls the base callback's method before forwarding.
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                miTabs.onPageScrollStateChanged(state)

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Values pass unchanged, e.g. position 1 with offset 0.5 while the pager sits
                // halfway between pages 1 and 2.
                miTabs.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                miTabs.onPageSelected(position)
            }
        })
    }

}
