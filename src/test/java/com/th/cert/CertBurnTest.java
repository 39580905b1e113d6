/*
 * Tests the certificate burn at two levels. The first test marks a ready QC device as uncertified
 * and lets the Wi-Fi setup screen burn the cloud's certificate, then checks the device's bytes and
 * the success toast. The second test drives the CertManager singleton directly through Recorder,
 * answering each frame by hand: an A5 header, A6 pages and an A7 checksum frame, each waiting for
 * a one-byte ack. It then checks a refused header and a timeout after release.
 */
package com.th.cert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.th.cert.callback.CertCallBack;
import com.th.cert.core.CertManager;
import com.th.joylight.AppTest;
import com.th.joylight.R;
import com.th.joylight.WifiConfigTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.SimDevice;
import standin.StandIns;

/** A device without a certificate gets the cloud's one over BLE in A5/A6/A7 packets. */
public class CertBurnTest extends AppTest {

    @After
    public void tearDown() {
        WifiConfigTest.closeAll();
    }

    @Test
    public void uncertifiedDeviceGetsTheCloudCertificateBeforeWifiSetup() {
        Activity main = WifiConfigTest.launch();
        SimDevice d = WifiConfigTest.ready(main, SimDevice.Family.QC);
        // Cleared after ready but before the setup screen opens, so that screen must burn a
        // certificate first.
        d.certified = false;
        Activity a = WifiConfigTest.open(main, "app/wifiConfig");
        waitFor(() -> d.certified);
        // The device must now hold exactly a certificate the cloud stores.
        assertTrue(StandIns.cloud().certs.values().stream().anyMatch(c -> Arrays.equals(c, d.cert)));
        waitFor(() -> a.getString(R.string.cert_device_file_verification_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Records what CertManager sends and reports. */
    static class Recorder implements CertCallBack {
        /**
         * Frames in the order CertManager passes them to executeCertSend.
         */
        final List<byte[]> sent = new ArrayList<>();
        final List<String> events = new ArrayList<>();

        public void executeCertSend(byte[] data) {
            sent.add(data);
        }

        public void onCertStart() {
            events.add("start");
        }

        /**
         * Progress is not checked.
         */
        public void onCertProgress(int progress) {
        }

        public void onCertSuccess() {
            events.add("success");
        }

        public void onCertError(int code, int messageRes) {
            events.add("error " + code);
        }
    }

    /** Size first (little-endian), pages of mtu - 2 bytes each acked, then the byte sum (little-endian); a nack or silence fails. */
    @Test
    public void certificateIsPagedAndCheckSummed() {
        CertManager m = CertManager.Companion.getInstance();
        byte[] cert = new byte[100];
        // i * 7 wraps within a byte, so the data holds varied values rather than one repeated
        // byte.
        for (int i = 0; i < cert.length; i++) cert[i] = (byte) (i * 7);
        int sum = 0;
        // Each byte is masked to 0–255 so the sum is unsigned, as the checksum frame carries it.
        for (byte b : cert) sum += b & 0xFF;
        Recorder r = new Recorder();
        // MTU 20 leaves 18 data bytes per page, so 100 bytes make five full pages and a sixth of
        // 10.
        m.startCert(cert, 20, r);
        assertArrayEquals(new byte[]{(byte) 0xA5, 100, 0, 0, 0, 1}, r.sent.get(0));
        m.receiveCertData((byte) 0xA5, new byte[]{1});
        // The header ack brings page 1, and each page ack brings the next; the sixth brings the
        // checksum, so 1 + 6 + 1 = 8 frames.
        for (int i = 0; i < 6; i++) m.receiveCertData((byte) 0xA6, new byte[]{1});
        assertEquals(8, r.sent.size());
        for (int p = 0; p < 6; p++) {
            byte[] page = r.sent.get(1 + p);
            int len = p < 5 ? 18 : 10;
            assertEquals((byte) 0xA6, page[0]);
            assertEquals(len, page[1]);
            assertArrayEquals(Arrays.copyOfRange(cert, p * 18, p * 18 + len), Arrays.copyOfRange(page, 2, page.length));
        }
        // After A7 and 6, the sum's four bytes appear low byte first, followed by four zero bytes.
        assertArrayEquals(new byte[]{(byte) 0xA7, 6, (byte) sum, (byte) (sum >> 8), (byte) (sum >> 16), (byte) (sum >> 24), 0, 0, 0, 0},
                r.sent.get(7));
        m.receiveCertData((byte) 0xA7, new byte[]{1});
        assertEquals(Arrays.asList("start", "success"), r.events);

        Recorder refused = new Recorder();
        m.startCert(cert, 20, refused);
        // A header answered 0 ends the burn; onCertStart is not reported, so only the error is
        // recorded.
        m.receiveCertData((byte) 0xA5, new byte[]{0});
        assertEquals(Arrays.asList("error 0"), refused.events);

        // released when the link drops during set-up: a later burn still times out when the device stays silent
        m.release();
        Recorder silent = new Recorder();
        m.startCert(cert, 20, silent);
        waitFor(() -> silent.events.contains("error 3"));
    }
}
