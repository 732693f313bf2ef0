/*
 * Deletes one thumbnail's entry from the shared album list, first clearing the matching gallery
 * selection for type 1 entries, then refreshing the count label and both adapters.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopAlbumView;

final class AlbumDeleteClickListener implements View.OnClickListener {
    private AlbumAdapter adapter;
    private int position;

    AlbumDeleteClickListener(AlbumAdapter adapter, int index) {
        this.adapter = adapter;
        position = index;
    }

    public final void onClick(View v) {
        if (WeShopAlbumView.getItems(adapter.albumView).get(position).type == 1) {
            // uncheck the removed image in the selection list
            for (int i = 0; i < WeShopAlbumView.getImageSelection(adapter.albumView).ids.size(); i++) {
                // Each selection id is turned into a string and matched against the entry path;
                // every match is unchecked, not just the first.
                if ((WeShopAlbumView.getImageSelection(adapter.albumView).ids.get(i) + "").equals(WeShopAlbumView.getItems(adapter.albumView).get(position).path)) {
                    WeShopAlbumView.getImageSelection(adapter.albumView).checked.set(i, false);
                }
            }
            WeShopAlbumView.getGalleryAdapter(adapter.albumView).notifyDataSetChanged();
        }

        WeShopAlbumView.getItems(adapter.albumView).remove(position);
        // The count is read after the removal, so 5 entries become 4 and the label reads 3/9.
        WeShopAlbumView.setPictureCount(adapter.albumView, adapter.getCount());
        WeShopAlbumView.getCountText(adapter.albumView).setText(adapter.getCount() + "/" + "9");
        // This refresh makes the adapter rebind the thumbnails, giving each a new listener with
        // its shifted position.
        WeShopAlbumView.getThumbAdapter(adapter.albumView).notifyDataSetChanged();
    }
}
