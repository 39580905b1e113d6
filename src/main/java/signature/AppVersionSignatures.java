/*
 * Builds Glide cache keys tied to the installed app's version code, so cached entries change when
 * the app is updated. The key for each package name is created once and kept in a shared
 * concurrent map. Concurrent first calls all return whichever key was stored first. When package
 * info cannot be read, a random UUID is used, so that key matches nothing from an earlier process.
 */
package signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignatures {
    /**
     * Maps a package name to its signature for the life of the process, or until clearCache.
     */
    public static final ConcurrentMap<String, Key> SIGNATURE_CACHE = new ConcurrentHashMap<>();
    public static final String SIGNATURE_TAG = "AppVersionSignature";

    /**
     * Returns null, instead of throwing, when the package manager does not know this package.
     */
    @Nullable
    public static PackageInfo getPackageInfo(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            new StringBuilder().append("Cannot resolve info for").append(context.getPackageName());
            return null;
        }
    }

    @NonNull
    public static Key getCachedSignature(@NonNull Context context) {
        Key signature;
        String packageName = context.getPackageName();
        // Fast path: a cached key is returned without reading package info.
        Key result = SIGNATURE_CACHE.get(packageName);
        if (result == null) {
            signature = createSignature(context);
            // putIfAbsent returns the value that is already there, if any. A thread that loses the
            // race discards its own key and uses the stored one.
            Key toStore = SIGNATURE_CACHE.putIfAbsent(packageName, signature);
            if (toStore != null) {
                signature = toStore;
            }
        } else {
            signature = result;
        }
        return signature;
    }

    @NonNull
    public static Key createSignature(@NonNull Context context) {
        // The version string is wrapped in an ObjectKey, so two keys are equal exactly when their
        // version strings match.
        PackageInfo packageInfo = getPackageInfo(context);
        String version = getVersionCode(packageInfo);
        return new ObjectKey(version);
    }

    @NonNull
    public static String getVersionCode(@Nullable PackageInfo packageInfo) {
        // Returns the version code as a decimal string. For example, versionCode 42 gives "42".
        if (packageInfo != null) {
            return String.valueOf(packageInfo.versionCode);
        }
        // Without package info, a random UUID is returned, so the key is unique to this call and
        // is then held by the cache.
        return UUID.randomUUID().toString();
    }

    /**
     * Empties the cache so the next lookup builds a fresh key.
     */
    @VisibleForTesting
    public static void clearCache() {
        SIGNATURE_CACHE.clear();
    }
}
