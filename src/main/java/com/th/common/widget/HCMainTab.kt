/*
 * Shows a bar of five tabs and reports taps on them by index through a callback, without changing
 * the highlighted tab itself. Tabs are kept in list in the order light, mode, music, DIY, time,
 * which matches the indices 0 to 4 used by the click handler and setSelected. The owner moves the
 * highlight by calling setSelected, typically after acting on the callback.
 */
package com.th.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.th.common.R
import com.th.common.databinding.ViewHcMianTabBinding
import com.th.common.utils.ViewUtils

class HCMainTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? =null, defStyleAttr:Int = 0)
    :ConstraintLayout(context, attrs,defStyleAttr) {
    private var mBinding: ViewHcMianTabBinding
    private var list = mutableListOf<TabItem>()
    private var callback : ((Int)->Unit)? = null
    fun setCallback(call : (Int)->Unit){
        callback = call
    }
    var selectedIndex: Int =0
        private set
    var enableClick: Boolean =true
    /**
     * Index of the last tab that was tapped and reported through the callback; it stays -1 until a
     * tap happens, and setSelected does not clear it.
     */
    var tempIndex :Int =-1
    init {
        val root =View.inflate(context, R.layout.view_hc_mian_tab,this)
        mBinding = ViewHcMianTabBinding.bind(root)
        list.add(mBinding.tabLight)
        list.add(mBinding.tabMode)
        list.add(mBinding.tabMusic)
        list.add(mBinding.tabDiy)
        list.add(mBinding.tabTime)
        setSelected(selectedIndex)
        //首页TAB点击事件（200毫秒）
        ViewUtils.bindGlobalThrottledClicks(list.toTypedArray(), 200, View.OnClickListener {
            // While enableClick is false, taps are dropped entirely and tempIndex keeps its value.
            if (!enableClick){
                return@OnClickListener
            }
            when(it.id)
            {
               mBinding.tabLight.id->{
                   // Tapping the tab that is already selected does nothing.
                   if (selectedIndex!=0) {
                       tempIndex=0
                       callback?.invoke(0)
                   }
               }
                mBinding.tabMode.id->{
                    if (selectedIndex!=1) {
                        tempIndex=1
                        callback?.invoke(1)
                    }
                }
                mBinding.tabMusic.id->{
                    if (selectedIndex!=2) {
                        tempIndex=2
                        callback?.invoke(2)
                    }
                }
                mBinding.tabDiy.id->{
                    if (selectedIndex!=3) {
                        tempIndex=3
                        callback?.invoke(3)
                    }
                }
                mBinding.tabTime.id->{
                    if (selectedIndex!=4) {
                        tempIndex=4
                        callback?.invoke(4)
                    }
                }
            }
        })
    }
    /**
     * Highlights only the tab at index; a value outside 0 to 4 leaves every tab unhighlighted.
     * Does not invoke the callback.
     */
    fun setSelected(index:Int){
        selectedIndex = index
        list.forEachIndexed { index, tabItem ->
            tabItem.setSelectState(index==selectedIndex)
        }

    }
}
