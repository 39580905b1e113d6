/*
 * Turns an agreement sentence into text where the user-agreement and privacy-policy phrases are
 * colored, non-underlined links that route to "app/webPage" with the matching URL under the Bundle
 * key "webUrl". setClickSpan applies this to any TextView using login_agree_tip, while
 * showAgreementDialog opens a confirm dialog and then rewrites its tv_title view through
 * setDialogClickSpan using read_agree_tip. Both paths build the spans the same way and differ only
 * in the sentence and the link color resource. Callers reach the methods through the lazily
 * created shared instance.
 */
package com.th.common.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.th.common.JoyApp
import com.th.common.R

/**
 * The constructor is private, so callers go through instance or getInstance().
 */
class SetAgreementUtils private constructor() {
    /**
     * Dialog variant of setClickSpan: it uses read_agree_tip and the color_00A3F8 resource for the
     * two phrases.
     */
    private fun setDialogClickSpan(
        mTvContent: TextView,
    ) {
        val app: Context = JoyApp.getApp()
        val string = app.getString(R.string.read_agree_tip)
        val model = app.getString(R.string.login_user_agreement)
        val track = app.getString(R.string.login_privacy_policy)
        val ssb = SpannableStringBuilder(string)
        val clickUser = ClickUser()
        val clickPrivate = ClickPrivacy()
        // Precondition: both phrases must occur in the sentence; indexOf returns -1 otherwise, and
        // setSpan throws for a negative start. Only the first occurrence of each phrase becomes a
        // link.
        val startUser = string.indexOf(model)
        val endUser = startUser + model.length
        val startPrivate = string.indexOf(track)
        val endPrivate = startPrivate + track.length
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted right at either
        // edge.
        ssb.setSpan(clickUser, startUser, endUser, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置点击
        ssb.setSpan(
            ForegroundColorSpan(app.resources.getColor(R.color.color_00A3F8)),
            startUser,
            endUser,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) //设置颜色
        ssb.setSpan(clickPrivate, startPrivate, endPrivate, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置点击
        ssb.setSpan(
            ForegroundColorSpan(app.resources.getColor(R.color.color_00A3F8)),
            startPrivate,
            endPrivate,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) //设置颜色
        mTvContent.text = ssb
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.onClick.
        mTvContent.movementMethod = LinkMovementMethod.getInstance() //设置可点击
        // A transparent highlight hides the background flash on a tapped link.
        mTvContent.highlightColor = app.resources.getColor(R.color.transparent) //移除选中背景
    }

    /**
     * super.updateDrawState applies the default link styling, and the underline is then turned
     * off.
     */
    class ClickUser : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }

        /**
         * A new Bundle is built on each tap, so every click opens the web page with the current
         * agreement URL string.
         */
        override fun onClick(widget: View) {
            val merCyUrl = JoyApp.getApp().getString(R.string.url_agreement)
            val agreementUrl =   Bundle()
            agreementUrl.putString("webUrl", merCyUrl)
            RouterUtil.instance.routerActivity("app/webPage", agreementUrl)
        }
    }

    /**
     * Same as ClickUser, but it opens the privacy policy URL.
     */
    class ClickPrivacy : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            val privateUrl = JoyApp.getApp().getString(R.string.url_private_policy)
            val privatesUrl =   Bundle()
            privatesUrl.putString("webUrl", privateUrl)
            RouterUtil.instance.routerActivity("app/webPage", privatesUrl)
        }
    }

    /**
     * 设置点击
     * @param textView TextView对象
     */
    fun setClickSpan(
        textView: TextView,
    ) {
        val app: Context = JoyApp.getApp()
        val string = app.getString(R.string.login_agree_tip)
        val model = app.getString(R.string.login_user_agreement)
        val track = app.getString(R.string.login_privacy_policy)
        val ssb = SpannableStringBuilder(string)
        val clickUser = ClickUser()
        val clickPrivate = ClickPrivacy()
        val startUser = string.indexOf(model)
        val endUser = startUser + model.length
        val startPrivate = string.indexOf(track)
        val endPrivate = startPrivate + track.length
        ssb.setSpan(clickUser, startUser, endUser, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置点击
        //设置颜色
        ssb.setSpan(
            ForegroundColorSpan(app.resources.getColor(R.color.color_333333)),
            startUser,
            endUser,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(clickPrivate, startPrivate, endPrivate, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置点击
        //设置颜色
        ssb.setSpan(
            ForegroundColorSpan(app.resources.getColor(R.color.color_333333)),
            startPrivate,
            endPrivate,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = ssb
        textView.movementMethod = LinkMovementMethod.getInstance() //设置可点击
        textView.highlightColor = app.resources.getColor(R.color.transparent) //移除选中背景
    }

    /**
     * 协议dialog
     */
    fun showAgreementDialog(
        activity: Activity,
        agree: () -> Unit,
        reject: () -> Unit
    ) {
        //判断activity是否被销毁了
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        val title = activity.getString(R.string.login_agree_tip)
        val cancel = activity.getString(R.string.disagree)
        val confirm = activity.getString(R.string.agree)
        val dialog = DialogUtils.showConfirmDialog(activity, title, cancel, confirm, reject, agree)
        // Precondition: the dialog's layout must contain tv_title, or the non-null assertion
        // throws; its text is replaced after the dialog has been created.
        val tvContent = dialog.findViewById<TextView>(R.id.tv_title)!!
        setDialogClickSpan(tvContent)
    }

    companion object {
        /**
         * SYNCHRONIZED lazy creates exactly one instance on first access, even when several
         * threads reach it at once.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { SetAgreementUtils() }
        /**
         * The instance property's getter already takes the JVM name getInstance, so this function
         * is exposed to Java as instanceOf.
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }


}
