package com.sollaro.kt56.module.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kt56.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The walk from the start by touch on a phone of 360 x 740 dp (stubs/device/examples/walk.txt): each
 * screen it reaches is laid out, and a control or text that is 0 px, off the screen, covered or
 * unreadable, or a touch that does not reach its view, is an error.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void everyWayInFromTheStartFitsThePhone() throws Exception {
        Device device = new Device();
        try {
            String out = device.run(Device.readScript("stubs/device/examples/walk.txt"));
            assertFalse(out, out.contains("error:"));
            for (String screen : new String[]{"user.LoginActivity", "main.MainActivity", "record.RecordActivity",
                    "record.FreightDetailActivity", "record.FreightPayMentDetailActivity",
                    "ordermanagment.AddUnstartOrder", "ordermanagment.LoadUpActivity", "ordermanagment.PickUpActivity",
                    "onlineorder.OnlineOrderRecordActivity", "ordermanagment.NewOrderReleaseActivity",
                    "ordermanagment.OrderDetailActivtiy",
                    "ordermanagment.OrderScreening", "transit.TransitRecordActivity", "print.BTSetActivity",
                    "print.SetLablePrinterActivity", "personalcenter.SetIDCardActivity",
                    "authentication.AuthenticationActivity"}) {
                assertTrue(screen + "\n" + out, out.contains("layout: module." + screen + "\n"));
            }
        } finally {
            device.close();
        }
    }
}
