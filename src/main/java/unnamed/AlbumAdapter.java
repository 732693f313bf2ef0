/*
 * Backs the album thumbnail grid with the picture list held by WeShopAlbumView, a list it shares
 * with the camera and delete listeners. Each bound thumbnail gets a click listener that removes
 * its own position from that list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopAlbumView;

public final class AlbumAdapter extends BaseAdapter {

    final WeShopAlbumView albumView;

    public AlbumAdapter(WeShopAlbumView view) {
        albumView = view;
    }

    public final Object getItem(int position) {
        return WeShopAlbumView.getItems(albumView).get(position);
    }

    /**
     * Reports one fewer than the list size, so the last entry is never bound; a list of 4 entries
     * shows 3 thumbnails.
     */
    public final int getCount() {
        return WeShopAlbumView.getItems(albumView).size() - 1;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView img;
        EvaluationItem picData = WeShopAlbumView.getItems(albumView).get(position);
        if (picData != null) {
            // A recycled view without a tag is inflated afresh, and the tag caches the ImageView
            // so later binds skip findViewById.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.album_thumb, null);
                img = (ImageView) convertView.findViewById(R.id.thumb);
                convertView.setTag(img);
            } else {
                img = (ImageView) convertView.getTag();
            }
            // Only type 1 entries load an image from their path; entries of other types get no
            // image load here.
            if (picData.type == 1) {
                WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), picData.path + "", img, null, 0, 0, null, 5);
            }
            convertView.setOnClickListener(new AlbumDeleteClickListener(this, position));
        }
        return convertView;
    }

}
