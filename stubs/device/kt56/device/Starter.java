/*
 * Stand-in for a start from outside the app's own screens (the system or another app, as `am start`
 * would): the script command `start CLASS` starts the app's activity of that class (relative to the app
 * package, as "show" prints it, e.g. module.ordermanagment.ArrivalLibsActivity) over the current
 * screen. The manifest must declare it.
 */
package kt56.device;

import android.app.Activity;
import android.content.Intent;

final class Starter {

    private Starter() {
    }

    static void install(Device device) {
        device.addCommand("start", new Device.Command() {
            @Override
            public void run(Device d, String cls) {
                Activity a = d.current();
                if (cls.isEmpty()) {
                    d.print("error: start: usage: start CLASS");
                } else if (a == null) {
                    d.print("error: start: the app is closed");
                } else {
                    String pkg = a.getPackageName();
                    a.startActivity(new Intent().setClassName(pkg, cls.startsWith(pkg + ".") ? cls : pkg + "." + cls));
                }
            }
        });
    }
}
