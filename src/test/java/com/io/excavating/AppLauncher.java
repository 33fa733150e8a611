/*
 * Starts the app the way a phone's launcher would and prints what the first screen shows. The
 * manifest's launch intent is resolved to its activity class, which is then built and set up under
 * Robolectric. Before that, the backend server is running and a GPS fix has been set. The main
 * looper then runs through three seconds of simulated time. After that it prints the activity's
 * class, an indented tree of its visible views with resource names and texts, and the screen it
 * started next, if any.
 */
package com.io.excavating;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the launcher activity from the manifest's launch intent, as
 * the phone's launcher would, with the backend stand-in running, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        System.out.println("Backend stand-in: " + backend.BackendServer.get().url()
                + " (api.host; SMS codes are printed as [backend] SMS to <phone>)");
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The device stands in 武汉 (its GPS as Robolectric's LocationManager reports it), for the site picker.
        JobTestBase.locate(30.61, 114.42);
        // getLaunchIntentForPackage resolves the manifest's launcher activity; launchClass turns
        // that intent's component name into the class buildActivity needs.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(launchClass(launch), launch).setup().get();
        // setup() takes the activity through create, start and resume; idleFor then runs anything
        // the main looper has posted with a delay of up to three seconds before the screen is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
        // getNextStartedActivity removes the recorded intent it returns; null means the screen
        // started nothing during the idle time.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("Started next: " + next.getComponent().getClassName());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launchClass(Intent launch) {
        try {
            return (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded becomes an unchecked exception, so launch() needs
            // no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks the tree depth first, adding two spaces of indent per level; a view that is not
     * VISIBLE is skipped together with all its children.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only positive ids are looked up; when safeName finds no resource entry it returns an
        // empty string, and no #name is printed.
        String id = view.getId() > 0 ? safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
