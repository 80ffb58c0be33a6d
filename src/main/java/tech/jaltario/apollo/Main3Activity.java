/*
 * Plays one YouTube video chosen by an int extra, under a title taken from a string extra.
 * onCreate reads "itemID" (default 0) and "ideaName", shows the name, builds the list of video
 * ids, then starts initializing the player view with the API key. The success callback indexes
 * that list with itemId, so the list must be filled before initialization starts. On success the
 * player gets the two listeners and the selected video is cued. On failure, a recoverable error
 * opens a dialog whose result triggers a new initialization, while any other error shows a toast.
 */
package tech.jaltario.apollo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.ArrayList;

public class Main3Activity extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {

    /**
     * Request code given to the recovery dialog, so onActivityResult can tell that dialog's result
     * apart from others.
     */
    private static final int RECOVERY_REQUEST = 1;
    private YouTubePlayerView youTubeView;
    private MyPlaybackEventListener playbackEventListener;

    private MyPlayerStateChangeListener playerStateChangeListener;
    private YouTubePlayer player;
    /**
     * Video ids looked up by itemId; filled once by startList.
     */
    ArrayList<String> videoURL;
    private TextView mTextMessage;



    /**
     * Index into videoURL, read from the launching intent.
     */
    int itemId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        mTextMessage = findViewById(R.id.message);
        // A missing extra yields 0, which selects the first entry of videoURL.
        itemId=getIntent().getIntExtra("itemID",0);
        // Null when the extra is absent; TextView.setText treats null as empty text.
        String ideaname=getIntent().getStringExtra("ideaName");
        // Fills videoURL before the player starts initializing, so the list is ready when
        // onInitializationSuccess reads it.
        startList();
         mTextMessage.setText(ideaname);

        youTubeView = findViewById(R.id.youtube_view);
        // Initialization finishes later, through this activity's onInitializationSuccess or
        // onInitializationFailure.
        youTubeView.initialize(Config.YOUTUBE_API_KEY, this);
        playerStateChangeListener = new MyPlayerStateChangeListener();
        playbackEventListener = new MyPlaybackEventListener();
    }



    /**
     * Fills 90 entries, at indices 0 to 89. itemId must fall in that range, otherwise videoURL.get
     * throws IndexOutOfBoundsException. For example, itemId 57 selects the last entry of the first
     * block, and 58 selects the first entry of the block after it.
     */
    private void startList() {
        videoURL=new ArrayList<>();
        videoURL.add("2t3FDi98GBk");//0
        videoURL.add("rwbho0CgEAE");
        videoURL.add("eXyexPny7fo");
        videoURL.add("hrbaL0EGwN0");
        videoURL.add("I3NFERUdyg4");
        videoURL.add("EdnAeqxqdzM");
        videoURL.add("MLz1gjnQfes");
        videoURL.add("RdTozKPY_OQ");
        videoURL.add("ohGFPF12Qwc");
        videoURL.add("hY23hntm7nU");//9
        videoURL.add("cFdCzN7RYbw");
        videoURL.add("R1vskiVDwl4");
        videoURL.add("dKzl_82PbU4");
        videoURL.add("mPRUNGGORDo");
        videoURL.add("DklZGGyFodo");
        videoURL.add("vU-ibdHkz4Y");
        videoURL.add("kodl1Q_y-zA");
        videoURL.add("--Z9yOEH6oQ");
        videoURL.add("fJXUqWvjEVQ");
        videoURL.add("SxRfGF0RGbc");//19
        videoURL.add("QhGvLnV5QSY");
        videoURL.add("iDbdXTMnOmE");
        videoURL.add("TeUGoJtSirk");
        videoURL.add("SHiSe6-mOiY");
        videoURL.add("XltR4CtpgK0");
        videoURL.add("KJLHlOIdqA4");
        videoURL.add("fbAYK4KQrso");
        videoURL.add("-Qy2vist-XQ");
        videoURL.add("s4thQcgLCqk");
        videoURL.add("yQGaoj9Iwro");//29
        videoURL.add("0s4mKbkYJPU");
        videoURL.add("O6q6820OUiU");
        videoURL.add("s2vcoM6kF8M");
        videoURL.add("aV__jRK_RD8");
        videoURL.add("NZF3YTHeNyY");
        videoURL.add("g-tLZE5pNJw");
        videoURL.add("vOuQihxvOHE");
        videoURL.add("774_8J4M2uc");
        videoURL.add("9DkhRLACOXU");
        videoURL.add("wtHpCPpIlRI");//39
        videoURL.add("rA2XHWM__yE");
        videoURL.add("kmDMrxUSXKY");
        videoURL.add("wkPWKevBb9k");
        videoURL.add("5xJfKpzPIkU");
        videoURL.add("B9SptdjpJBQ");
        videoURL.add("ZdCS3CAIMCU");
        videoURL.add("ePhtGCrHR5o");
        videoURL.add("JbLAGpQ9RXg");
        videoURL.add("ZO3ylxShHg0");
        videoURL.add("EtJy69cEOtQ"); //49
        videoURL.add("w6L5fs3Pyjo");
        videoURL.add("ZtO4HwYWT34");
        videoURL.add("nxnfFRTAvto");
        videoURL.add("ZpIDChL5r9o");
        videoURL.add("lznDsCwGxDM");
        videoURL.add("Sh5WG2yZLlE");
        videoURL.add("Vn8OAaAIIDw");
        videoURL.add("Y_tIvZuShXw");


        // From here, indices 58 to 89 take these two strings in turn, 32 entries in all.
        videoURL.add("v5");
        videoURL.add("v6");
        videoURL.add("v5");
        videoURL.add("v6");
        videoURL.add("v5");
        videoURL.add("v6");
        videoURL.add("v5");
        videoURL.add("v6");
        videoURL.add("v5");
        videoURL.add("v6");
        videoURL.add("v5");
        videoURL.add("v6");
        videoURL.add("v5");
        videoURL.add("v6");
        videoURL.add("v5");
        videoURL.add("v6");
        videoURL.add("v5");
        videoURL.add("v6");
        videoURL.add("v5");
        videoURL.add("v6");
        videoURL.add("v5");
        videoURL.add("v6");
        videoURL.add("v5");
        videoURL.add("v6");
        videoURL.add("v5");
        videoURL.add("v6");
        videoURL.add("v5");
        videoURL.add("v6");
        videoURL.add("v5");
        videoURL.add("v6");
        videoURL.add("v5");
        videoURL.add("v6");
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                        boolean wasRestored) {
        this.player = player;
        // Both listeners are attached before any video is cued, so they receive the events for
        // that video.
        player.setPlayerStateChangeListener(playerStateChangeListener);
        player.setPlaybackEventListener(playbackEventListener);

        // When wasRestored is true, the player has brought back its earlier state, so it is left
        // as it is. Otherwise cueVideo prepares the chosen video without starting playback.
        if (!wasRestored) {
            player.cueVideo(videoURL.get(itemId));
        }

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        // The library's dialog reports back through onActivityResult with RECOVERY_REQUEST.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            // Inserts the error reason text into the player_error string resource; String.format
            // ignores an argument that has no matching slot.
            String error = String.format(getString(R.string.player_error), errorReason.toString());
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Retries whatever resultCode reports, ignores other request codes, and does not call
        // super.onActivityResult.
        if (requestCode == RECOVERY_REQUEST) {
            // Retry initialization if user performed a recovery action
            getYouTubePlayerProvider().initialize(Config.YOUTUBE_API_KEY, this);
        }
    }

    /**
     * The player view itself serves as the provider, so a retry reinitializes the same view shown
     * on screen.
     */
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return youTubeView;
    }

    /**
     * Receives playback events from the player; each callback body is empty, so no action follows
     * these events.
     */
    private final class MyPlaybackEventListener implements YouTubePlayer.PlaybackEventListener {
        @Override
        public void onPlaying() {

            // Called when playback starts, either due to user action or call to play().
        }

        @Override
        public void onPaused() {
            // Called when playback is paused, either due to user action or call to pause().
        }

        @Override
        public void onStopped() {
            // Called when playback stops for a reason other than being paused.
        }

        @Override
        public void onBuffering(boolean b) {
            // Called when buffering starts or ends.
        }

        @Override
        public void onSeekTo(int i) {
            // Called when a jump in playback position occurs, either
            // due to user scrubbing or call to seekRelativeMillis() or seekToMillis()
        }
    }

    /**
     * Receives loading, ad, start, end and error notifications for the cued video; none of its
     * callbacks act on them.
     */
    private final class MyPlayerStateChangeListener implements YouTubePlayer.PlayerStateChangeListener {
        @Override
        public void onLoading() {
            // Called when the player is loading a video
            // At this point, it's not ready to accept commands affecting playback such as play() or pause()
        }

        @Override
        public void onLoaded(String s) {
            // Called when a video is done loading.
            // Playback methods such as play(), pause() or seekToMillis(int) may be called in this state.
        }

        @Override
        public void onAdStarted() {
            // Called when playback of an advertisement starts.
        }

        @Override
        public void onVideoStarted() {
            // Called when playback of the video starts.
        }

        @Override
        public void onVideoEnded() {
            // Called when the video reaches its end.
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
            // Called when an error occurs.
        }
    }
}
