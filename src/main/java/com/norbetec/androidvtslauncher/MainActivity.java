/*
 * Forwards the file location carried by the activity's launching or newly delivered intent to the
 * Unity object CommandHandler's HandleCommand method. Both entry points resolve the data URI
 * through GetRealFilepath before sending.
 */
package com.norbetec.androidvtslauncher;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

    private static final String TAG = "UnityPlayerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int flags = getIntent().getFlags();

        // The command is sent only on a fresh launch, so recreation from saved state or relaunch
        // from history does not replay the old intent.
        if (savedInstanceState == null && (flags & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {

            //Logging URI
            if(getIntent().getData() != null) {
                Log.d(TAG, "onCreate " + getIntent().getData().toString());
            }

            UnityPlayer.UnitySendMessage("CommandHandler","HandleCommand", GetRealFilepath(getIntent()));
        }
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);

        //Logging URI
        if(getIntent().getData() != null) {
            Log.d(TAG, "onNewIntent " + getIntent().getData().toString());
        }

        // New intents reach the running activity without the launch checks used in onCreate.
        UnityPlayer.UnitySendMessage("CommandHandler","HandleCommand",GetRealFilepath(intent));
    }

    /**
     * Yields "" without a data URI, the provider's DATA column value when the query returns one,
     * and otherwise the URI string unchanged.
     */
    private String GetRealFilepath(Intent intent)
    {
        if((intent == null) || (intent.getData() == null)) return "";

        Uri uri = intent.getData();
        String filePath = uri.toString();

        String[] filePathColumn = { MediaStore.Images.Media.DATA };

        //Convert the path
        Cursor cursor = getContentResolver().query(uri , filePathColumn, null, null, null);

        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // Keep the URI string when the provider has no row or no data column
            if (cursor.moveToFirst() && columnIndex >= 0) {
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        return filePath;
    }
}
