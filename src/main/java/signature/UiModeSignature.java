package signature;

import android.content.Context;

import androidx.annotation.NonNull;

import f0.n_2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Combines another signature with the UI mode, so keys differ between modes.
 */
public final class UiModeSignature implements i.b_2 {
    public final i.b_2 signature;
    public final int uiMode;

    public UiModeSignature(int uiMode, i.b_2 signature) {
        this.uiMode = uiMode;
        this.signature = signature;
    }

    @NonNull
    public static i.b_2 fromContext(@NonNull Context context) {
        i.b_2 signature = AppVersionSignatures.getCachedSignature(context);
        // 48 is 0x30, Configuration.UI_MODE_NIGHT_MASK, so only the night-mode bits count.
        int uiMode = context.getResources().getConfiguration().uiMode & 48;
        return new UiModeSignature(uiMode, signature);
    }

    @Override
    public void a(@NonNull MessageDigest messageDigest) {
        this.signature.a(messageDigest);
        // The wrapped digest goes first, then uiMode as four big-endian bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UiModeSignature)) {
            return false;
        }
        UiModeSignature other = (UiModeSignature) o;
        return this.uiMode == other.uiMode && this.signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        return n_2.q(this.signature, this.uiMode);
    }
}
