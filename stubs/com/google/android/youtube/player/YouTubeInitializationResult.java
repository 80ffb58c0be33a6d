// Stand-in for the YouTube Android Player API's initialization result: the two outcomes the stand-in
// player gives, and the dialog that offers to install the YouTube app.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Only two values here; the real enum has many more, among them SUCCESS and SERVICE_DISABLED.
 */
public enum YouTubeInitializationResult {
    DEVELOPER_KEY_INVALID,
    SERVICE_MISSING;

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING;
    }

    public Dialog getErrorDialog(final Activity activity, final int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("This video needs the YouTube app.")
                .setPositiveButton("Install", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + YouTubePlayerView.YOUTUBE_APP)),
                                requestCode);
                    }
                })
                .create();
    }
}
