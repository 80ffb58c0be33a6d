/*
 * Mimics a phone launcher under Robolectric. launchers() asks the package manager which of this
 * package's activities answer ACTION_MAIN with CATEGORY_LAUNCHER, and AppTest uses the same list
 * to decide which activities it may start. start() builds each launcher, runs the main looper and
 * prints its action bar title and the titles of the rows laid out.
 */
package tech.jaltario.apollo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric (mvn -q test -Dtest=Launcher): like a phone's launcher, it asks
 * the package manager for the app's launcher activities, starts each and prints its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /** The activities the manifest makes launchers, as the package manager resolves them. */
    static List<String> launchers() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0)) {
            // These are fully qualified class names, as Class.forName in start() needs.
            names.add(info.activityInfo.name);
        }
        return names;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        for (String name : launchers()) {
            Class<?> type = Class.forName(name);
            AppCompatActivity activity =
                    Robolectric.buildActivity((Class<AppCompatActivity>) type).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + activity.getSupportActionBar().getTitle() + " (" + type.getSimpleName() + ")");
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            // Only the rows RecyclerView has laid out are children, so entries below the screen
            // are not printed.
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.text_view)).getText());
            }
        }
    }
}
