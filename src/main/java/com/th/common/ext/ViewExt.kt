/*
 * View helpers: a text-change callback for EditText, click listeners that drop taps arriving too
 * soon after the last accepted one, bold and gradient text paint, pager setup for ViewPager and
 * ViewPager2 over a fixed fragment list, and Glide image loading with a shared placeholder. Both
 * click helpers read and write one top-level timestamp, so a tap on one view also suppresses quick
 * taps on any other view using them.
 */
package com.th.common.ext

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.th.common.R
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.RouterUtil

fun EditText.afterTextChange(afterChange:(editable: Editable?)->Unit){

    addTextChangedListener(object  : TextWatcher{

        // Only the after-change event is forwarded; the other two TextWatcher methods do nothing.
        override fun afterTextChanged(s: Editable?) {
            afterChange.invoke(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    })

}

/**
 * Time in ms of the last accepted click, shared by every view and both click helpers; 0 means no
 * click has been accepted yet.
 */
var lastTime : Long = 0

fun View.clickNoRepeat(interval: Long = 400, onClick: (v: View) -> Unit) {
    setOnClickListener {
        val nowTime = System.currentTimeMillis()
        // With the default 400, a tap at 1000 followed by one at 1300 is dropped (300 < 400),
        // while one at 1400 passes and becomes the new lastTime.
        if ((0L != lastTime) && (nowTime - lastTime < interval)) {
            return@setOnClickListener
        }

        lastTime = nowTime
        onClick.invoke(it)
    }
}

//点击之后需要跳转登录

fun View.clickNoRepeatNeedLogin(interval: Long = 400, onClick: (v: View) -> Unit) {
    setOnClickListener {
        val nowTime = System.currentTimeMillis()
        if ((0L != lastTime) && (nowTime - lastTime < interval)) {
            return@setOnClickListener
        }

        // The timestamp is set before the login check, so a logged-out tap that opens the login
        // route also blocks taps within the interval.
        lastTime = nowTime

        if(BlueDeviceManager.getInstance().isLoggedIn()){

            onClick.invoke(it)

        }else{

            RouterUtil.getInstance().routerActivity(context, "login/login")
        }

    }
}

fun TextView.setBold(width: Float = 3f) {

    // Stroking the glyph outlines as well as filling them thickens the text, and width sets that
    // stroke in pixels.
    paint.style = Paint.Style.FILL_AND_STROKE

    paint.strokeWidth = width

}

fun TextView.topToBottomLinearGradient(startColor: Int, endColor: Int) {

    // The gradient runs straight down from y 0 over a height of descent minus ascent, and CLAMP
    // repeats the edge colors beyond that span.
    paint.shader = LinearGradient(
        0f,
        0f,
        0f,
        paint.descent() - paint.ascent(),
        startColor,
        endColor,
        Shader.TileMode.CLAMP

    )

}

/**
 * 自定义一个扩展函数
 *
 */

fun ViewPager.doSelected(selected: (position: Int) -> Unit) {

    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        override fun onPageSelected(position: Int) {

            selected.invoke(position)

        }
    })

}

fun ViewPager.initFragment(
    manager: FragmentManager,
    fragments: List<Fragment>,
    tabTitle: List<String>? = null
): ViewPager {

    // With this behavior, only the visible page reaches the resumed lifecycle state.
    adapter = object : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int) = fragments[position]

        // Without tabTitle every title is null, and a title list shorter than fragments throws on
        // get.
        override fun getPageTitle(position: Int) = tabTitle?.get(position)

        // POSITION_NONE makes every page count as removed on notifyDataSetChanged, so pages are
        // rebuilt from the list.
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }


    }


    // A limit equal to the fragment count keeps every page attached once created.
    offscreenPageLimit = fragments.size

    return this

}

//viewpager2的用法

fun ViewPager2.initFragment2(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    fragments: List<Fragment>
) {

    adapter = object : FragmentStateAdapter(manager, lifecycle) {
        override fun createFragment(position: Int) = fragments[position]

        override fun getItemCount() = fragments.size

        // The id is the fragment's hashCode, the same value containsItem searches for, so an id
        // stays valid while its fragment remains in the list.
        override fun getItemId(position: Int): Long {
            return if (fragments.isEmpty()) {
                // 防止刷新数据最初为空的时候，拿第一个数据会越界，这个地方一定要特别注意
                return super.getItemId(position)
            } else {
                // 为了保证 item id 唯一，这里是直接拿的 item Fragment 对象的 hashcode 的值，
                fragments[position].hashCode().toLong()
            }

        }

        // FragmentStateAdapter asks this when deciding which kept fragments still belong, and
        // fragments whose ids are not found here are removed.
        override fun containsItem(itemId: Long): Boolean {
            return fragments.any { it.hashCode().toLong() == itemId }
        }

    }

}


fun ImageView.loadUrl(imgUrl: String) {
    // Only a lowercase ".gif" at the very end of the given string takes the animated-GIF path;
    // other URLs load as ordinary images.
    if (imgUrl.endsWith(".gif")) {
        Glide.with(context)
            .asGif()
            .load(imgUrl.trim())
            .placeholder(R.drawable.img_placeholder)
            .error(R.drawable.img_placeholder)
            .into(this)
    } else {
        // The same placeholder drawable shows while loading and after a failed load.
        Glide.with(context)
            .load(imgUrl.trim())
            .placeholder(R.drawable.img_placeholder)
            .error(R.drawable.img_placeholder)
            .into(this)
    }
}
