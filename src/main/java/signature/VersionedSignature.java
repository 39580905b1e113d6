/*
 * Builds a Glide key from a name, a timestamp and a version number, so bumping either number gives
 * a different cache key. All three fields feed the digest, equals and hashCode.
 */
package signature;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class VersionedSignature implements Key {
    @NonNull
    public final String name;
    public final long timestamp;
    public final int version;

    public VersionedSignature(@Nullable String name, long timestamp, int version) {
        // A null name is stored as an empty string, so later calls never see null.
        this.name = name == null ? "" : name;
        this.timestamp = timestamp;
        this.version = version;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Writes 12 bytes, 8 for the timestamp and 4 for the version, then the name's bytes.
        messageDigest.update(ByteBuffer.allocate(12).putLong(this.timestamp).putInt(this.version).array());
        messageDigest.update(this.name.getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a base instance.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VersionedSignature that = (VersionedSignature) o;
        if (this.timestamp != that.timestamp) {
            return false;
        }
        if (this.version != that.version) {
            return false;
        }
        return this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode();
        int result2 = result * 31;
        long j = this.timestamp;
        // The long is folded by XOR-ing its halves. For example, an empty name, timestamp 0 and
        // version 1 give (0*31+0)*31+1 = 1.
        return ((result2 + ((int) (j ^ (j >>> 32)))) * 31) + this.version;
    }
}
