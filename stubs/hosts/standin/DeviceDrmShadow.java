// Stand-in for the phone's Widevine DRM module, which Robolectric's host lacks: it answers the
// "deviceUniqueId" property with an id made once per run, as a real device answers with its own.
package standin;

import android.media.MediaDrm;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.SecureRandom;

@Implements(MediaDrm.class)
public class DeviceDrmShadow {
    private static final byte[] DEVICE_ID = new byte[32];

    static {
        new SecureRandom().nextBytes(DEVICE_ID);
    }

    @Implementation
    protected byte[] getPropertyByteArray(String propertyName) {
        return "deviceUniqueId".equals(propertyName) ? DEVICE_ID.clone() : new byte[0];
    }
}
