package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3780845.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads one icon off the UI thread and releases a shared latch when done.
 */
public final class IconLoaderTask extends AsyncTask
{
  final HtmlModeActivity activity;
  private Context context;
  private ImageView imageView;
  ArrayList items;

  public IconLoaderTask(HtmlModeActivity htmlModeActivity, Context paramContext, ImageView paramImageView, ArrayList paramArrayList)
  {
    this.activity = htmlModeActivity;
    this.context = paramContext;
    this.imageView = paramImageView;
    this.items = paramArrayList;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    // Params must be a String array whose first item is the icon URL.
    return loadIcon((String[])paramArrayOfObject);
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    Bitmap localBitmap = (Bitmap)paramObject;
    // A null bitmap leaves the image and click handler unchanged, but the latch is still counted
    // down.
    if (localBitmap != null)
    {
      this.imageView.setImageBitmap(localBitmap);
      // Only mode 0 makes the icon clickable.
      if (this.activity.options.type == 0)
        this.imageView.setOnClickListener(new IconClickListener(this));
      HtmlModeActivity.setIconsLoaded(this.activity, true);
    }
    // Counted down on every path, so waiters are never blocked by a failed load.
    HtmlModeActivity.getLoadLatch().countDown();
  }

  // Loads the icon from the local file cache, or downloads, scales and caches it
  private Bitmap loadIcon(String... paramArrayOfString)
  {
    Bitmap localBitmap = null;
    try
    {
      String url = paramArrayOfString[0];
      // The cache file name comes from a hash of the URL, so each URL has one cache file.
      String cacheName = "ZHUI_ICONCACHE_" + NetworkUtil.hash(url) + ".png";
      if (this.activity.getFileStreamPath(cacheName).exists())
      {
        localBitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(cacheName).getAbsolutePath());
      }
      else
      {
        Bitmap localBitmap2 = HttpClient.downloadBitmap(this.context, url);
        int height = localBitmap2.getHeight();
        int width = localBitmap2.getWidth();
        // Width is 60% of the screen, and the height keeps the aspect ratio: a 200x100 source on a
        // 720 px screen becomes 432x216.
        int scaledWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
        localBitmap = Bitmap.createScaledBitmap(localBitmap2, scaledWidth, height * scaledWidth / width, true);
        // The source is recycled after scaling, so only the scaled copy is kept; a source already of
        // that size comes back as the same bitmap and stays.
        if (localBitmap != localBitmap2)
          localBitmap2.recycle();
        FileOutputStream localFileOutputStream = this.activity.openFileOutput(cacheName, Context.MODE_PRIVATE);
        boolean saved = false;
        try
        {
          saved = localBitmap.compress(Bitmap.CompressFormat.PNG, 90, localFileOutputStream);
        }
        finally
        {
          localFileOutputStream.close();
          // A cache file that was not fully written is removed, so a later load downloads again.
          if (!saved)
            this.activity.deleteFile(cacheName);
        }
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localBitmap;
  }
}
