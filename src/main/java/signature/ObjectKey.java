package signature;

import androidx.annotation.NonNull;

import f0.l_2;

import java.security.MessageDigest;

public final class ObjectKey implements i.b_2 {
    public final Object key;

    public ObjectKey(@NonNull Object key) {
        this.key = l_2.d(key);
    }

    @Override
    public void a(@NonNull MessageDigest messageDigest) {
        // The digest uses the key's toString while equality uses its equals, so unequal keys
        // should also print differently.
        messageDigest.update(this.key.toString().getBytes(i.b_2.b));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ObjectKey)) {
            return false;
        }
        ObjectKey other = (ObjectKey) o;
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
