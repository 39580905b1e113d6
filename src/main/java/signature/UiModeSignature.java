/*
 * Combines another Glide key with the masked uiMode bits, so cached items differ when either of
 * them changes. fromContext pairs the cached app-version signature with the current configuration.
 */
package signature;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeSignature implements Key {
    public final Key signature;
    public final int uiMode;

    /**
     * signature must be non-null, because the digest, equals and hashCode all call into it.
     */
    public UiModeSignature(int uiMode, Key signature) {
        this.uiMode = uiMode;
        this.signature = signature;
    }

    @NonNull
    public static Key fromContext(@NonNull Context context) {
        Key signature = AppVersionSignatures.getCachedSignature(context);
        // Only bits in mask 48 (0x30) are kept. For example, a uiMode of 33 becomes 32.
        int uiMode = context.getResources().getConfiguration().uiMode & 48;
        return new UiModeSignature(uiMode, signature);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The inner key's bytes go in first, followed by uiMode as four big-endian bytes.
        this.signature.updateDiskCacheKey(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UiModeSignature)) {
            return false;
        }
        UiModeSignature other = (UiModeSignature) o;
        // Both the mode and the wrapped signature must match.
        return this.uiMode == other.uiMode && this.signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        return Util.hashCode(this.signature, this.uiMode);
    }
}
