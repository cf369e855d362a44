/*
 * Drives the app through a scripted Device after logging in. One test puts a card on the reader
 * stub and checks that the ID-card screen returns its fields as JSON, then checks the error
 * message when no card is present. The other points the resource path at a temp folder where the
 * log file's path is already a directory, and passes if the logger returns without throwing.
 */
package com.sollaro.kt56.IdCard;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import kt56.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The ID-card screen, started by its class from home, returns the card on the reader, or its error. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnitDeviceActivityTest {

    private Device device;

    @Before
    public void start() {
        device = new Device();
        // Every test starts logged in, because the ID-card screen is opened from home.
        device.run("type et_username zhangsan", "type et_password 123456", "tap btn_login");
    }

    @After
    public void stop() {
        device.close();
    }

    @Test
    public void returnsTheCardOnTheReaderOrTheReadersError() {
        String out = device.run("card 李四|女|汉|19880515|山西省大同市平城区2号|140202198805151220|大同市公安局|2018.05.15-2038.05.15|/sdcard/photo.bmp",
                "open IdCard.UnitDeviceActivity type=3", "show", "result");
        assertTrue(out, out.contains("screen: module.main.MainActivity"));
        // The slashes in imgpath are expected escaped as \/ in the returned JSON text.
        assertTrue(out, out.contains("result: RESULT_OK msg={\"name\":\"李四\",\"sex\":\"女\",\"nation\":\"汉\",\"date\":\"19880515\","
                + "\"address\":\"山西省大同市平城区2号\",\"cardnum\":\"140202198805151220\",\"government\":\"大同市公安局\","
                + "\"validdate\":\"2018.05.15-2038.05.15\",\"imgpath\":\"\\/sdcard\\/photo.bmp\"}"));
        out = device.run("card none", "open IdCard.UnitDeviceActivity type=3", "result");
        assertTrue(out, out.contains("result: RESULT_CANCELED msg=未发现二代证件！"));
    }

    @Test
    public void aLogFileThatCannotBeWrittenIsGivenUp() throws Exception {
        String resPath = MobileCRM.szResPath;
        File dir = Files.createTempDirectory("kt56-res").toFile();
        // A directory at the log file's own path makes that file impossible to open for writing.
        assertTrue(new File(dir, "log/" + LogUtil.getTimeString(false) + ".log").mkdirs());
        try {
            MobileCRM.szResPath = dir.getPath();
            LogUtil.writeExceptionLog("未发现二代证件！");
        } finally {
            // The static resource path is restored even when the call fails, so later tests see
            // the original.
            MobileCRM.szResPath = resPath;
        }
    }
}
