package com.th.common.request.alexa;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Whether the installed Amazon Alexa app can take an account-linking URL from another app
 * (app-to-app linking); otherwise the link goes to the browser.
 */
public class AlexaAppUtil {
    private static final String ALEXA_PACKAGE = "com.amazon.dee.app";
    // First Alexa app version with app-to-app account linking, per Amazon's linking guide.
    private static final long MIN_VERSION_CODE = 866607211L;

    public static boolean doesAlexaAppSupportAppToApp(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(ALEXA_PACKAGE, 0);
            return info.versionCode > MIN_VERSION_CODE;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
