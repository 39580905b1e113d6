/*
 * Wraps any non-null object as a Glide key. Equality and hashing follow the wrapped object, while
 * the disk-cache digest uses its string form.
 */
package signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object key;

    public ObjectKey(@NonNull Object key) {
        // Null keys are rejected when the key is constructed, so later calls can rely on the key
        // being non-null.
        this.key = Preconditions.checkNotNull(key);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The digest uses only toString(). For example, Integer 5 and String "5" add the same
        // bytes even though the two keys are not equal.
        messageDigest.update(this.key.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ObjectKey)) {
            return false;
        }
        ObjectKey other = (ObjectKey) o;
        // Equality defers to the wrapped object's equals, so the object types have to match as
        // well.
        return this.key.equals(other.key);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.key + '}';
    }
}
