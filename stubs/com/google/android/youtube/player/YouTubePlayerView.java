// Stand-in for the YouTube Android Player API's player view. It answers initialize() later on the main
// thread, as the YouTube app's service would, and shows the id of the cued video in place of its frame.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView here, while the real view is a ViewGroup hosting the player.
 */
public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {
    static final String YOUTUBE_APP = "com.google.android.youtube";

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(final String developerKey,
                           final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (developerKey == null || developerKey.isEmpty()) {
                    listener.onInitializationFailure(YouTubePlayerView.this,
                            YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
                    return;
                }
                try {
                    getContext().getPackageManager().getPackageInfo(YOUTUBE_APP, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    listener.onInitializationFailure(YouTubePlayerView.this,
                            YouTubeInitializationResult.SERVICE_MISSING);
                    return;
                }
                listener.onInitializationSuccess(YouTubePlayerView.this, new Player(), false);
            }
        });
    }

    /** Plays nothing, so it has no state changes or playback events to report to the listeners. */
    private final class Player implements YouTubePlayer {
        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
        }

        @Override
        public void cueVideo(String videoId) {
            // Shows the id as text, while the real cueVideo loads the video's thumbnail and waits
            // for play().
            setText(videoId);
        }
    }
}
