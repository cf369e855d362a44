/*
 * Stand-in for the device's power button: runs the app under Robolectric and plays the script named by
 * the system property "script" (without one it starts the app and shows the first screen).
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dscript=FILE
 * The screen is a phone's, 360 x 740 dp. A test class that uses Device for screenshots ("shot") or
 * "layout" needs @GraphicsMode(GraphicsMode.Mode.NATIVE).
 */
package kt56.device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class Start {

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script");
        List<String> lines = script == null || script.trim().isEmpty()
                ? Collections.singletonList("show") : Device.readScript(script);
        Device device = new Device();
        device.setLive(System.out);
        try {
            device.run(lines);
        } finally {
            device.close();
        }
    }
}
