// Stand-in for the YouTube Android Player API, which no registry here serves and which plays through
// the YouTube app's service on a phone. Written from Main3Activity's calls: it is a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Empty here; the real class drives its player views' lifecycle.
 */
public class YouTubeBaseActivity extends Activity {
}
