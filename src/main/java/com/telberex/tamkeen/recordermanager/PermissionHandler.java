/*
 * Handles the runtime microphone permission for an Activity: checkPermission reports whether
 * RECORD_AUDIO is granted, and askForPermission either shows a rationale toast or launches the
 * system request dialog. Neither method recognises any permission type other than RECORD_AUDIO.
 */
package com.telberex.tamkeen.recordermanager;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telberex.tamkeen.R;

public class PermissionHandler {
    /**
     * Doubles as the request code passed to requestPermissions, so the Activity's
     * onRequestPermissionsResult receives requestCode 1 for this request.
     */
    public static final int RECORD_AUDIO = 1;


    //for asking permission in human language format
    public static void askForPermission(int PermissionType, Activity activity) {
        if (PermissionType == PermissionHandler.RECORD_AUDIO) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.RECORD_AUDIO)) {
                    // Show an explanation to the user
                    Toast.makeText(activity, activity.getString(R.string.record_audio_is_required), Toast.LENGTH_LONG).show();
                } else {
                    // No explanation needed; request the permission
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO},
                            PermissionHandler.RECORD_AUDIO);
                }
            }
        }
    }

    public static boolean checkPermission(Activity context, int PermissionType) {
        boolean haveThePermission = false;
        // Any type other than RECORD_AUDIO falls through and yields false.
        if (PermissionType == PermissionHandler.RECORD_AUDIO) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED)
                haveThePermission = true;
            else haveThePermission = false;
        }
        return haveThePermission;
    }
}
