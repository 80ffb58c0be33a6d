/*
 * Robolectric tests that drive the app the way a user would. A list activity is started only if
 * the manifest makes it a launcher, and queries are typed into its search view one prefix at a
 * time. Rows are read back by binding the list's own adapter, and a tapped row's Intent then
 * starts Main3Activity. Filtering and YouTubePlayerView both answer through posted messages, so
 * every acting helper ends with settle() before anything is read.
 */
package tech.jaltario.apollo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Titles keep the spaces the entries carry, so group 0's first entry is expected as ' excel
     * 1'. ICONS is indexed in step with GROUPS.
     */
    private static final String[] GROUPS =
            {" excel ", "conversation ", "time management ", "tally ", "speed learning ", "automation "};
    private static final int[] ICONS = {R.drawable.excel, R.drawable.convo, R.drawable.timemgmt,
            R.drawable.tally, R.drawable.speedlearning, R.drawable.automation};

    /** Starts a list the way the launcher does: the activity the manifest names for it. */
    private static Activity launch(Class<? extends Activity> list) {
        // Fails the test when the activity is not one of the manifest's launchers, as
        // Launcher.launchers() resolves them.
        assertTrue(Launcher.launchers().contains(list.getName()));
        Activity activity = Robolectric.buildActivity(list).setup().get();
        settle();
        return activity;
    }

    /** Runs what the filter's thread and the main thread have queued. */
    private static void settle() {
        // Work run on other loopers can queue messages for the main looper, so the main looper is
        // idled once more at the end.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into the action bar's search field, one keystroke at a time. */
    private static void type(Activity activity, String text) {
        Toolbar bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        SearchView searchView = (SearchView) bar.getMenu().findItem(R.id.action_search).getActionView();
        assertEquals(EditorInfo.IME_ACTION_DONE, searchView.getImeOptions());
        // Starting from an empty query and settling after each prefix runs every intermediate
        // filter: 'tally' is filtered as 't', 'ta', 'tal', 'tall' and 'tally'. With submit false,
        // nothing is submitted.
        searchView.setQuery("", false);
        for (int i = 1; i <= text.length(); i++) {
            searchView.setQuery(text.substring(0, i), false);
            settle();
        }
        settle();
    }

    /** Each row the list holds, as "icon id:title", bound by the list's own adapter. */
    private static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is bound for every adapter position, so rows below the screen are
            // counted too, unlike RecyclerView's laid-out children.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            ImageView icon = holder.itemView.findViewById(R.id.image_view);
            TextView title = holder.itemView.findViewById(R.id.text_view);
            // The icon is reported as the resource id its drawable was created from, giving rows
            // such as the excel drawable's id followed by ': excel 1'.
            rows.add(shadowOf(icon.getDrawable()).getCreatedFromResId() + ":" + title.getText());
        }
        return rows;
    }

    private static List<String> titles(Activity activity) {
        List<String> titles = new ArrayList<>();
        for (String row : rows(activity)) {
            titles.add(row.substring(row.indexOf(':') + 1));
        }
        return titles;
    }

    /** Taps the row laid out at the given place and returns the Intent it starts. */
    private static Intent tap(Activity activity, int child) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The child index counts laid-out views from the top of the unscrolled list, so child 0 is
        // the first visible row.
        list.getChildAt(child).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main3Activity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void installYouTube() {
        PackageInfo youTube = new PackageInfo();
        youTube.packageName = "com.google.android.youtube";
        // Only the package name is set, because YouTubePlayerView merely looks the package up and
        // reports SERVICE_MISSING when it is absent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youTube);
    }

    private static Main3Activity play(Intent intent) {
        Main3Activity player = Robolectric.buildActivity(Main3Activity.class, intent).setup().get();
        settle();
        return player;
    }

    private static String cued(Activity player) {
        // The view is a TextView whose text is the last cued id; it stays empty until a video is
        // cued.
        return ((TextView) player.findViewById(R.id.youtube_view)).getText().toString();
    }

    @Test
    public void fullListShowsEveryEntryInOrderWithItsIcon() {
        Activity activity = launch(Main2Activity.class);
        List<String> expected = new ArrayList<>();
        for (int g = 0; g < GROUPS.length; g++) {
            // The automation group has 7 entries and the rest have 10, so 5 × 10 + 7 = 57 rows,
            // the count the other tests check.
            for (int n = 1; n <= (g == 5 ? 7 : 10); n++) {
                expected.add(ICONS[g] + ":" + GROUPS[g] + n);
            }
        }
        assertEquals(expected, rows(activity));
        assertEquals("Ideas", ((AppCompatActivity) activity).getSupportActionBar().getTitle());
    }

    @Test
    public void freeListLocksAllButThreeEntries() {
        List<String> rows = rows(launch(Main4Activity.class));
        // Three rows keep their group icon and ' free' in the title, while the other 54 show the
        // lock icon. Group g starts at row 10g, so conversation 1 is row 10 and automation 1 is
        // row 50.
        assertEquals(57, rows.size());
        assertEquals(R.drawable.excel + ": excel 1 free", rows.get(0));
        assertEquals(R.drawable.lock + ": excel 2", rows.get(1));
        assertEquals(R.drawable.convo + ":conversation 1 free", rows.get(10));
        assertEquals(R.drawable.lock + ":speed learning 10", rows.get(49));
        assertEquals(R.drawable.automation + ":automation 1 free", rows.get(50));
        int locked = 0;
        for (String row : rows) {
            if (row.startsWith(R.drawable.lock + ":")) {
                locked++;
            }
        }
        assertEquals(54, locked);
    }

    @Test
    public void searchFiltersBothListsOnEveryKeystroke() {
        Activity full = launch(Main2Activity.class);
        // 'conversation 1' is also a substring of 'conversation 10', so two rows match; the empty
        // query then brings all 57 back.
        type(full, "conversation 1");
        assertEquals(Arrays.asList("conversation 1", "conversation 10"), titles(full));
        type(full, "");
        assertEquals(57, rows(full).size());

        Activity free = launch(Main4Activity.class);
        type(free, "conversation 1");
        assertEquals(Arrays.asList("conversation 1 free", "conversation 10"), titles(free));
        type(free, "");
        assertEquals(57, rows(free).size());
    }

    @Test
    public void filterIgnoresCaseAndSpacesAndMatchesNothingOrEverything() {
        Activity activity = launch(Main2Activity.class);
        type(activity, "TALLY");
        assertEquals(10, titles(activity).size());
        assertEquals("tally 10", titles(activity).get(9));
        // Outer spaces of the query are trimmed, so '  excel 1 ' finds the titles containing
        // 'excel 1', each keeping its leading space.
        type(activity, "  excel 1 ");
        assertEquals(Arrays.asList(" excel 1", " excel 10"), titles(activity));
        type(activity, "zzz");
        assertEquals(0, rows(activity).size());
        type(activity, "   ");
        assertEquals(57, rows(activity).size());
    }

    @Test
    public void tappingARowOpensThePlayerWithItsIdAndTitle() {
        Intent intent = tap(launch(Main2Activity.class), 1);
        assertEquals(1, intent.getIntExtra("itemID", -1));
        assertEquals(" excel 2", intent.getStringExtra("ideaName"));

        Activity free = launch(Main4Activity.class);
        type(free, "tally 3");
        intent = tap(free, 0);
        // The filtered first row is 'tally 3', whose id is 57, not its place in the list, so the
        // id travels with the entry.
        assertEquals(57, intent.getIntExtra("itemID", -1));
        assertEquals("tally 3", intent.getStringExtra("ideaName"));
    }

    @Test
    public void playerCuesTheEntrysVideo() {
        // The app is installed first, so initialization succeeds and a video is cued instead of
        // the call failing.
        installYouTube();
        Activity full = launch(Main2Activity.class);
        type(full, "conversation 1");
        Main3Activity player = play(tap(full, 0));
        assertEquals("conversation 1",
                ((TextView) player.findViewById(R.id.message)).getText().toString());
        assertEquals("cFdCzN7RYbw", cued(player));

        Activity free = launch(Main4Activity.class);
        // Row 1 of the free list is a locked entry, yet it still opens the player and cues a
        // video.
        assertEquals("Y_tIvZuShXw", cued(play(tap(free, 1))));
    }

    @Test
    public void playerFailureShowsTheDialogOrAToast() {
        // The YouTube app is not installed here, so initialization reports SERVICE_MISSING, and
        // the test expects a dialog to be showing.
        Main3Activity player = play(tap(launch(Main2Activity.class), 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // isUserRecoverableError is false for DEVELOPER_KEY_INVALID, so a long toast naming the
        // result is expected instead of a dialog.
        player.onInitializationFailure(player.getYouTubePlayerProvider(),
                YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        assertEquals(String.format(player.getString(R.string.player_error), "DEVELOPER_KEY_INVALID"),
                ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void recoveryResultInitializesThePlayerAgain() {
        Main3Activity player = play(tap(launch(Main2Activity.class), 0));
        assertEquals("", cued(player));
        // The Install button starts the store page for a result, under request code 1.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        ShadowActivity.IntentForResult store = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(1, store.requestCode);
        assertEquals("market://details?id=com.google.android.youtube", store.intent.getDataString());

        installYouTube();
        // Even a cancelled result is expected to make the player initialize again, which now
        // succeeds because the app is installed.
        shadowOf(player).receiveResult(store.intent, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals("2t3FDi98GBk", cued(player));
    }
}
