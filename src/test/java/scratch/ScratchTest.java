package scratch;

import android.content.Intent;
import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import com.sollaro.kt56.module.main.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test public void start() {
        System.out.println("APP=" + RuntimeEnvironment.getApplication().getClass());
        Activity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("NEXT=" + next);
        Activity b = Robolectric.buildActivity(com.sollaro.kt56.module.user.LoginActivity.class, next).setup().get();
        System.out.println("LOGIN ok " + b.findViewById(com.sollaro.kt56.R.id.btn_login));
    }
}
