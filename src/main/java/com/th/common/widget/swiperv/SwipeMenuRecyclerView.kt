/*
 * Closes a row's slid-open SwipeMenuLayout menu when a touch is released, before the touch reaches
 * the row's children. The open row is held in mOldSwipedLayout and its adapter position in
 * mOldSwipePos. The menu is taken to start at x = measuredWidth minus limit. When a close consumes
 * the touch, onInterceptTouchEvent returns true; otherwise RecyclerView decides as usual.
 */
package com.th.common.widget.swiperv

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

private val TAG = "SwipeMenuRecyclerView"

/**
 * 单列表实现右侧滑出侧方菜单
 */
class SwipeMenuRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * When false, interception is left entirely to RecyclerView and no menu is closed.
     */
    private var mIsNotAllowSwipe = true

    //当滑动某个菜单时，ItemTouchHelper不会让它闭合
    private var mShouldDeleteSwipeItemAnim = true

    //上次滑出Item的View
    private var mOldSwipedLayout: SwipeMenuLayout? = null

    //上次滑出Item的adapter position
    private var mOldSwipePos = 0
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!mIsNotAllowSwipe) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {}
            MotionEvent.ACTION_UP -> {
                var shouldDeleteSwipeItem = false
                // The row is stale when it is no longer left-swiped or the layout manager now
                // reports a position other than mOldSwipePos, for example after items above it
                // were removed.
                if (mOldSwipedLayout != null
                    && (!mOldSwipedLayout!!.isLeftSwipe
                    || mOldSwipePos != layoutManager!!.getPosition(mOldSwipedLayout!!))
                ) {
                    shouldDeleteSwipeItem = true
                }

                //先判断手滑动越界的问题，再smoothCloseMenu
                if (mOldSwipedLayout != null && mOldSwipedLayout!!.isLeftSwipe
                    && touchItemInRange(ev)
                ) {
                    //点击的不是滑出的Item，拦截事件，同时关闭屏幕上的滑出
                    val touchMenuX =
                        mOldSwipedLayout!!.measuredWidth - mOldSwipedLayout!!.limit
                    // With a width of 1080 and a limit of 300 the menu starts at x 780; this
                    // branch closes and consumes the touch only for x below 0 or above 780.
                    if (ev.x < 0 || ev.x > touchMenuX) {
                        //关闭，并拦截事件，让用户去点击别的地方
                        mOldSwipedLayout!!.smoothCloseMenu()
                        //拦截事件,不再想子View分发
                        return true
                    }
                }

                //再判断手满滑出的问题，再是否拦截事件滑动
                if (mOldSwipedLayout != null && shouldDeleteSwipeItem) {
                    // If true, the release is consumed and the user must tap again; if false, the
                    // menu closes and the same touch still passes on.
                    if (mShouldDeleteSwipeItemAnim) {
                        //关闭，并拦截事件，让用户再点一次。
                        mOldSwipedLayout!!.smoothCloseMenu()
                        //拦截事件,不再想子View分发
                        return true
                    }
                    //用户希望在不需等待关闭左滑Item，即可正常滑动该Item。所以不拦截当前的滑动事件
                    mOldSwipedLayout!!.smoothCloseMenu()
                }
            }
            else -> return super.onInterceptTouchEvent(ev)
        }
        return super.onInterceptTouchEvent(ev)
    }

    //mOldSwipedLayout：是我们当前打开的那个Item的View对象
    private fun touchItemInRange(ev: MotionEvent): Boolean {
        //因为是侧滑菜单，所以有多少的Itemmenu，就有多少个Item的View。因此找到了当前的View的MenuView开始的X坐标，后面的其他MenuView都在他的右边，
        //如果点击的X大于当前MenuView的X，就应该去关闭
        val touchMenuX =
            mOldSwipedLayout!!.measuredWidth - mOldSwipedLayout!!.limit
        return ev.x < touchMenuX
    }
}
