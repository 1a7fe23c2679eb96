/*
 * Starts the activity the manifest declares as launcher and checks where it leads. Without a
 * login, the launcher must stay open on the phone and password fields. With a saved login, it must
 * hand over to MainActivity, finish itself, and MainActivity must open on the home fragment.
 */
package com.alritix.rcovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alritix.rcovery.ui.main.MainActivity;
import com.alritix.rcovery.ui.main.frament.HomeMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestCase {

    private Activity startLauncher() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    @Test
    public void launcherShowsLoginScreen() throws Exception {
        // Gives the launcher a reply for the update check it makes at start.
        answer("isReplaceApp", "{\"version_num\":0}");
        Activity activity = startLauncher();
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.et_phone).isShown());
        assertTrue(activity.findViewById(R.id.et_password).isShown());
    }

    @Test
    public void savedTokenOpensMainOnHomeTab() throws Exception {
        login();
        Activity activity = startLauncher();
        // The intent is read from the launcher's shadow and then used to build MainActivity, so
        // that screen receives exactly what the launcher sent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeMainFragment);
    }
}
