/*
 * Builds and shows the app's custom-layout dialogs (loading spinners, confirm/acknowledge prompts,
 * a firmware-update prompt and a WebView help page) on top of a given Activity. Every method
 * follows the same sequence: create an AlertDialog themed with MyDialog, inflate a layout, wire
 * its buttons through clickNoRepeat, then show it only if the Activity is still alive. Inside that
 * sequence, show() must run before setContentView, because AlertDialog installs its own content
 * when it is first created, which would replace a layout set earlier. The shorter overloads
 * delegate to fuller ones, so a change to showConfirmDialog or showKnowDialogWithAction affects
 * all of their wrappers.
 */
package com.th.common.utils

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.clj.fastble.BleManager
import com.th.common.R
import com.th.common.api.OTAApi
import com.th.common.ext.clickNoRepeat

object DialogUtils {

    /**
     * Returns the dialog even when the Activity is finishing or destroyed; in that case it was
     * never shown, so callers can still dismiss it without a check. Back press cancels it, but a
     * touch outside does not.
     */
    fun loadingDialog(activity: Activity): AlertDialog {
        val builder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.MyDialog))
        val dialog = builder.create()
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.dialog_loading, null)
        // Showing a window on a finishing or destroyed Activity fails, so the whole
        // show-and-configure block is skipped then.
        if (!activity.isFinishing && !activity.isDestroyed) {
            dialog.show()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(dialogView)
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    /**
     * Same as the single-argument overload, except that it can show a tip line and fills the
     * screen width instead of wrapping its content.
     */
    fun loadingDialog(activity: Activity,tipMsg:String?): AlertDialog {
        val builder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.MyDialog))
        val dialog = builder.create()
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.dialog_loading, null)
        val tv_loading_tip = dialogView.findViewById<TextView>(R.id.tv_loading_tip)
        // A null or empty tipMsg hides the tip view with GONE, so it takes no layout space; any
        // other text is shown under the spinner.
        if (TextUtils.isEmpty(tipMsg)){
            tv_loading_tip.visibility=View.GONE
        }else{
            tv_loading_tip.visibility=View.VISIBLE
            tv_loading_tip.text=tipMsg
        }
        if (!activity.isFinishing && !activity.isDestroyed) {
            dialog.show()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(dialogView)
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    /**
     * Returns nothing and shows nothing if the Activity is finishing or destroyed; the check runs
     * before any view is wired.
     */
    fun newFirmwareFound(activity: Activity, oldVer: String, otaBean: OTAApi.OTABean) {
        val builder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.MyDialog))
        val dialog = builder.create()
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.dialog_new_firmware, null)
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val tv_new_firmware = dialogView.findViewById<TextView>(R.id.tv_new_firmware)
        val tv_update = dialogView.findViewById<TextView>(R.id.tv_update)
        val tv_cancel = dialogView.findViewById<TextView>(R.id.tv_cancel)
        tv_cancel.clickNoRepeat {
            dialog.dismiss()
        }
        tv_update.clickNoRepeat {
            // If no device is bound, the let block is skipped and the click only dismisses the
            // prompt.
            BlueDeviceManager.getInstance().getBoundEqui()?.let {
                // When the bound device's MAC is not connected, it shows a connect-failure notice
                // instead of opening the update screen.
                if (!BleManager.getInstance().isConnected(it.mac)) {
                    val tips = activity.getString(R.string.connect_fail_tip)
                    showKnowDialog(activity, tips)
                } else {
                    val bundle = Bundle()
                    // The "otaBean" and "firmwareVer" keys are what the "app/ota" route receives;
                    // firmwareVer carries the version currently installed, passed in as oldVer.
                    bundle.putSerializable("otaBean", otaBean)
                    bundle.putString("firmwareVer", oldVer)
                    RouterUtil.getInstance().routerActivity(activity, "app/ota", bundle)
                }
            }
            // Runs on every path, including when no device is bound, so the prompt always closes
            // after Update is tapped.
            dialog.dismiss()
        }
        // Joins the localized heading and the OTA number with one space, for example
        // "<new_firmware_found text> 2.1".
        tv_new_firmware.text="${activity.getString(R.string.new_firmware_found)} ${otaBean.otaNumber}"
        dialog.show()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(dialogView)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Each button runs its callback before dismissing. Back press dismisses without calling either
     * callback, so cancelAction does not cover every way the dialog closes.
     */
    fun showConfirmDialog(activity: Activity,msg:String,cancelAction:()->Unit,sureAction:()->Unit):AlertDialog{
        val builder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.MyDialog))
        val dialog = builder.create()
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.dialog_confirm_tips, null)
        val tv_title = dialogView.findViewById<TextView>(R.id.tv_title)
        val tv_sure = dialogView.findViewById<TextView>(R.id.tv_sure)
        val tv_cancel = dialogView.findViewById<TextView>(R.id.tv_cancel)
        tv_title.text=msg
        tv_sure.clickNoRepeat {
            sureAction.invoke()
            dialog.dismiss()
        }
        tv_cancel.clickNoRepeat {
            cancelAction.invoke()
            dialog.dismiss()
        }
        if (!activity.isFinishing && !activity.isDestroyed) {
            dialog.show()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(dialogView)
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    fun showConfirmDialog(activity: Activity,msg:String,cancelTxt:String,sureTxt:String,cancelAction:()->Unit,sureAction:()->Unit):AlertDialog{
        val dialog = showConfirmDialog(activity,msg,cancelAction,sureAction)
        // Finds the labels through the dialog's window, which only holds them once the content
        // view is set in the shown branch; if the Activity was finishing, the safe calls skip the
        // relabeling.
        dialog.findViewById<TextView>(R.id.tv_sure)?.text=sureTxt
        dialog.findViewById<TextView>(R.id.tv_cancel)?.text=cancelTxt
        return dialog
    }

    fun showKnowDialog(activity: Activity,msg:String): AlertDialog{
        // Passes a no-op action, so the button only closes the dialog.
        return showKnowDialogWithAction(activity,msg){}
    }

    fun showKnowDialog(activity: Activity,msg:String,sureAction:()->Unit): AlertDialog{
        return showKnowDialogWithAction(activity,msg,true,sureAction)
    }

    /**
     * Reuses the confirm layout with the cancel button hidden, leaving a single button. canCancel
     * controls both back press and outside touch, unlike the other dialogs here, which never
     * cancel on an outside touch.
     */
    fun showKnowDialogWithAction(activity: Activity,msg:String,canCancel:Boolean = true,sureAction:()->Unit): AlertDialog{
        val builder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.MyDialog))
        val dialog = builder.create()
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.dialog_confirm_tips, null)
        val tv_title = dialogView.findViewById<TextView>(R.id.tv_title)
        val tv_sure = dialogView.findViewById<TextView>(R.id.tv_sure)
        val tv_cancel = dialogView.findViewById<TextView>(R.id.tv_cancel)
        tv_cancel.visibility=View.GONE
        tv_title.text=msg
        tv_sure.clickNoRepeat {
            sureAction.invoke()
            dialog.dismiss()
        }
        if (!activity.isFinishing && !activity.isDestroyed) {
            dialog.show()
            dialog.setCancelable(canCancel)
            dialog.setCanceledOnTouchOutside(canCancel)
            dialog.setContentView(dialogView)
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    /**
     * Only the button dismisses with an action-free click. The title and message go into separate
     * views, and the dialog is full width.
     */
    fun showKnowDialogWithTitle(activity:Activity,title:String,msg:String):AlertDialog{
        val builder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.MyDialog))
        val dialog = builder.create()
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.dialog_kown_with_title, null)
        val tv_title = dialogView.findViewById<TextView>(R.id.tv_tip_title)
        val tv_tip_msg = dialogView.findViewById<TextView>(R.id.tv_tip_msg)
        val tv_sure = dialogView.findViewById<TextView>(R.id.tv_sure)
        tv_title.text=title
        tv_tip_msg.text=msg
        tv_sure.clickNoRepeat {
            dialog.dismiss()
        }
        if (!activity.isFinishing && !activity.isDestroyed) {
            dialog.show()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(dialogView)
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    /**
     * If the Activity is gone, it returns an unshown dialog before the WebView loads anything.
     */
    fun showSplicingSyncTipDialog(activity:Activity):AlertDialog{
        val builder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.MyDialog))
        val dialog = builder.create()
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.dialog_splicing_sync_help, null)
        if (activity.isFinishing || activity.isDestroyed) {
            return dialog
        }
        val webView=dialogView.findViewById<WebView>(R.id.webView)
        val tv_know=dialogView.findViewById<TextView>(R.id.tv_know)
        tv_know.clickNoRepeat {
            dialog.dismiss()
        }
        // The asset name is built from the lowercased API language parameter. For example, "EN"
        // gives replay_help_en.html under assets/splicing.
        val lang = AppUtils.getHttpApiLanguageParam()
        webView.webChromeClient=WebChromeClient()
        webView.webViewClient=WebViewClient()
        webView.loadUrl("file:///android_asset/splicing/replay_help_${lang.lowercase()}.html")
        // Destroys the WebView on every dismissal, including back press and the Know button, so
        // its resources are released with the dialog.
        dialog.setOnDismissListener {
            webView.destroy()
        }
        dialog.show()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(dialogView)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return dialog
    }

}
