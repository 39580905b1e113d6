/*
 * Builds rounded tab title views for a MagicIndicator CommonNavigator, one for each label in
 * tabList, and provides no separate indicator. Each title inflates an ItemRoundGradientTabBinding.
 * On selection it switches the text color and background: a gradient when selected and transparent
 * otherwise. A click stores the index in currentIndex and then passes it to tabClick.
 */
package com.th.common.adapter

import android.content.Context
import android.view.LayoutInflater
import com.th.common.R
import com.th.common.databinding.ItemRoundGradientTabBinding
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.getResColor
import com.th.common.utils.ScreenUtils2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class MagicIndicatorAdapter(private val tabList: List<String>, private val tabClick: (Int) -> Unit) : CommonNavigatorAdapter() {

    /**
     * Set only by clicks inside getTitleView; selection changes coming from elsewhere leave it
     * unchanged.
     */
    var currentIndex = 0
        private set
    override fun getCount(): Int {
        return tabList.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)
        val binding = ItemRoundGradientTabBinding.inflate(LayoutInflater.from(context))
        // Adds one dp of padding on every side of the tab content.
        val padding = ScreenUtils2.dpToPx(1f)
        commonPagerTitleView.setPadding(padding, padding, padding, padding)
        commonPagerTitleView.contentView = binding.root
        binding.tabTextView.text = tabList[index]
        // The listener captures this title's own binding, so each tab restyles only its own text
        // view.
        commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                binding.tabTextView.setTextColor(context.getResColor(R.color.white))
                binding.tabTextView.setBackgroundResource(R.drawable.bg_round15_gradient_a4d2ff_00a3f8)
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                binding.tabTextView.setTextColor(context.getResColor(R.color.color_ABC4D1))
                binding.tabTextView.setBackgroundResource(R.color.transparent)
            }

            // Scroll progress is ignored, so the style changes only on full selection or
            // deselection.
            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

            }
        }
        commonPagerTitleView.clickNoRepeat {
            currentIndex = index
            tabClick(index)
        }
        return commonPagerTitleView
    }

    /**
     * Supplies no indicator; the selected tab is marked only by the background set in onSelected.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }
}
