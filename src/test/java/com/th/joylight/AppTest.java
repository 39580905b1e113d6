package com.th.joylight;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that run the app in Robolectric: the stand-in hosts of stubs/hosts are started
 * before JoyApp is created, as the real hosts are up before the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @BeforeClass
    public static void startHosts() {
        standin.StandIns.start();
    }
}
