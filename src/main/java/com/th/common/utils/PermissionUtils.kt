package com.th.common.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.th.common.dialogs.PermissionTipsDialog
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks Android for runtime permissions through the activity's ActivityResultRegistry and reports
 * whether they were granted.
 */
object PermissionUtils {
    private val requestSeq = AtomicInteger()

    @JvmStatic
    fun getInstance() = this

    /**
     * request() shows the system prompt for the permissions still missing and emits true once, on
     * the main thread, when all of them are granted, else false.
     */
    class RxPermissions(private val activity: FragmentActivity) {
        fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            launcher = activity.activityResultRegistry.register(
                "permissions#" + requestSeq.incrementAndGet(),
                ActivityResultContracts.RequestMultiplePermissions()
            ) {
                launcher.unregister()
                emitter.onNext(hasAllPermissions(activity, *permissions))
                emitter.onComplete()
            }
            launcher.launch(arrayOf(*permissions))
        }
    }

    fun createRxPermissions(activity: FragmentActivity) = RxPermissions(activity)

    fun createRxPermissions(fragment: Fragment) = RxPermissions(fragment.requireActivity())

    fun hasAllPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * BLE connect and scan: the nearby-devices permissions from Android 12, granted at install
     * before that.
     */
    @JvmStatic
    fun hasBluetoothPermissions(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            hasAllPermissions(context, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)

    /**
     * What a BLE scan needs: location before Android 12 (as MainActivity asks), the nearby-devices
     * permissions from Android 12.
     */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) hasBluetoothPermissions(context)
        else hasAllPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
            hasAllPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Precise location, needed to read the Wi-Fi name.
     */
    @JvmStatic
    fun hasLocationPermissions(context: Context): Boolean =
        hasAllPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)

    fun requestPermissionsActivity(
        activity: FragmentActivity, onGranted: () -> Unit, onDenied: () -> Unit,
        onFirstDenied: () -> Unit, onShowTips: () -> Unit, vararg permissions: String
    ) = request(activity, activity.supportFragmentManager, onGranted, onDenied, onFirstDenied, onShowTips, permissions)

    fun requestPermissionsFragment(
        fragment: Fragment, onGranted: () -> Unit, onDenied: () -> Unit,
        onFirstDenied: () -> Unit, onShowTips: () -> Unit, vararg permissions: String
    ) = request(fragment.requireActivity(), fragment.childFragmentManager, onGranted, onDenied, onFirstDenied, onShowTips, permissions)

    /**
     * Granted already: onGranted at once. Otherwise onShowTips, then the system prompt; on its
     * answer the tips dialog in tipsFm is closed and one of onGranted, onDenied (denied for good,
     * Android will not ask again) or onFirstDenied (denied, may ask again) runs.
     */
    private fun request(
        activity: FragmentActivity, tipsFm: FragmentManager, onGranted: () -> Unit, onDenied: () -> Unit,
        onFirstDenied: () -> Unit, onShowTips: () -> Unit, permissions: Array<out String>
    ) {
        if (hasAllPermissions(activity, *permissions)) {
            onGranted()
            return
        }
        onShowTips()
        createRxPermissions(activity).request(*permissions).subscribe { granted ->
            tipsFm.fragments.forEach { (it as? PermissionTipsDialog)?.dismissDialog() }
            when {
                granted -> onGranted()
                permissions.any {
                    !hasAllPermissions(activity, it) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
                } -> onDenied()
                else -> onFirstDenied()
            }
        }
    }
}
