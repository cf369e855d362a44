/*
 * Starts the service with the network off, reads its log lines by tag, then turns the network on
 * and checks the log again.
 */
package com.sollaro.kt56.reader;

import static org.junit.Assert.assertTrue;

import kt56.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The reader service, started while the network is down, retries, and wakes when it comes back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderManagerServiceTest {

    private Device device;

    @Before
    public void start() {
        // No login is needed: the service is opened directly.
        device = new Device();
    }

    @After
    public void stop() {
        device.close();
    }

    @Test
    public void retriesWhileTheNetworkIsDownAndWakesWhenItComesBack() {
        String out = device.run("net off", "open com.renletro.reader.ReaderManagerService", "wait 100",
                "logcat ReaderManagerService");
        // The first retry is numbered 1 and waits 5000 ms.
        assertTrue(out, out.contains("(service started: com.renletro.reader.ReaderManagerService)")
                && out.contains("log: I/ReaderManagerService: 网络不可用，第1次重试，等待5000ms"));
        out = device.run("net on", "logcat ReaderManagerService");
        // On recovery, the retry count is back to 0 and the wait to 0 ms.
        assertTrue(out, out.contains("log: I/ReaderManagerService: 网络已恢复，重试次数0，等待0ms"));
    }
}
