/*
 * Starts a camera capture into a fixed file under the app's external files folder while the album
 * still has room, and otherwise plays the limit animation. The output path is stored on the album
 * view before the camera opens, and the activity receives the capture result under request code
 * 50001.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.zhui.client3780845.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

public final class AlbumCameraClickListener implements View.OnClickListener {
    private AlbumPickerHolder holder;

    public AlbumCameraClickListener(AlbumPickerHolder holder) {
        this.holder = holder;
    }

    public final void onClick(View v) {
        // A capture is allowed while the shared list holds fewer than 10 entries; since the
        // adapter shows size minus one, 9 entries (8 thumbnails) may capture and 10 entries (9
        // thumbnails) hit the limit.
        if (WeShopAlbumView.getItems(holder.albumView).size() < 10) {
            String status = Environment.getExternalStorageState();
            if (status.equals(Environment.MEDIA_MOUNTED)) {
                // Each capture reuses the same <storage>/Android/data/<package>/files/camera.jpg
                // path, so a new photo overwrites the previous one.
                WeShopAlbumView.setCameraPath(holder.albumView, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(holder.albumView).getPackageName() + "/files/camera.jpg");
                File file = new File(WeShopAlbumView.getCameraPath(holder.albumView));
                try {
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                } catch (IOException e) {
                    ApiClient.logError("ZhuiDebug", "Could not create file.", e);
                }
                ApiClient.logDebug("ZhuiDebug", WeShopAlbumView.getCameraPath(holder.albumView));
                Uri outputFileUri = Uri.fromFile(file);
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The "output" extra tells the camera app where to write the full-size image.
                intent.putExtra("output", outputFileUri);
                WeShopAlbumView.getActivity(holder.albumView).startActivityForResult(intent, 50001);
            } else {
                // The storage state string is appended to the message so the user sees why storage
                // is unusable.
                new AlertDialog.Builder(WeShopAlbumView.getActivity(holder.albumView)).setMessage(WeShopAlbumView.getActivity(holder.albumView).getString(R.string.StorageUnavailable) + status).setCancelable(true).create().show();
            }
        } else {
            WeShopAlbumView.getLimitView(holder.albumView).startAnimation(WeShopAlbumView.getLimitAnimation(holder.albumView));
        }
    }
}
