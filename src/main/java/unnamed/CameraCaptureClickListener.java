/*
 * Starts the camera app to take a photo into a fixed file under the app's external storage folder,
 * asking for the result with request code 1. When external storage is not mounted, it shows a
 * dialog with the storage state instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.zhui.client3780845.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureClickListener
    implements View.OnClickListener
{
    private ActionView view;

    public CameraCaptureClickListener(ActionView view)
    {
        this.view = view;
    }

    public final void onClick(View v)
    {
        String storageState = Environment.getExternalStorageState();
        // "mounted" is the string value of Environment.MEDIA_MOUNTED.
        if (storageState.equals("mounted"))
        {
            // Every capture uses the same camera.jpg path, so a new photo replaces the previous
            // one.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getActivity(view).getPackageName() + "/files/camera.jpg";
            File localFile = new File(path);
            try
            {
                // A failure to create the folders or file is only logged, and the camera is still
                // started with this path.
                if (!localFile.exists())
                {
                    localFile.getParentFile().mkdirs();
                    localFile.createNewFile();
                }
            }
            catch (IOException localIOException)
            {
                ApiClient.logError("AppDebug", "Could not create file.", localIOException);
            }
            ApiClient.logDebug("AppDebug", path);
            Uri localUri = Uri.fromFile(localFile);
            Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is the MediaStore EXTRA_OUTPUT key, which tells the camera app where to
            // write the full-size image.
            localIntent.putExtra("output", localUri);
            ActionView.getActivity(view).startActivityForResult(localIntent, 1);
        }
        else
        {
            new AlertDialog.Builder(ActionView.getActivity(view)).setMessage(ActionView.getActivity(view).getString(R.string.StorageUnavailable) + storageState).setCancelable(true).create().show();
        }
    }
}
