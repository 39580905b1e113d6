/*
 * Supplies scaling text titles and an underline indicator for a MagicIndicator CommonNavigator,
 * one title for each label in tabList. Titles switch between a normal color and a selected color
 * at 18sp. A click stores the index in currentIndex before calling tabClick.
 */
package com.th.common.adapter

import android.content.Context
import android.util.TypedValue
import com.th.common.R
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.getResColor
import com.th.common.widget.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MagicLineIndicatorAdapter(private val tabList: List<String>, private val tabClick: (Int) -> Unit) : CommonNavigatorAdapter() {

    var currentIndex = 0
        private set
    override fun getCount(): Int {
        return tabList.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY draws the line at the indicator's own line width instead of matching the
        // title's width. yOffset moves it 3dp up from the bottom.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.yOffset = UIUtil.dip2px(context, 3.0).toFloat()
        // Passes a single color, so the line looks the same under every tab.
        indicator.setColors(context.getResColor(R.color.color_00A3F8))
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val indicatorView = ScaleTransitionPagerTitleView(context)
        indicatorView.text = tabList[index]
        indicatorView.normalColor = context.getResColor(R.color.color_80939C)
        indicatorView.selectedColor = context.getResColor(R.color.color_00A3F8)
        // The size is given in sp, so it follows the system font scale.
        indicatorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        indicatorView.clickNoRepeat {
            currentIndex = index
            tabClick(index)
        }
        return indicatorView
    }
}
