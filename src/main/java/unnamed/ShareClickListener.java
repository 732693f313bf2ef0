/*
 * Opens ShareActivity for the current detail item. It passes the title, description and the page's
 * action item, plus the first image URL when the item has images.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.ShareActivity;
import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class ShareClickListener implements View.OnClickListener { 
    private WeShopDetailPageView view;

    public ShareClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(view), ShareActivity.class);
        intent.putExtra("Title", WeShopDetailPageView.getDetail(view).item.title);
        // With an empty imageUrls list, no ImageURL extra is put at all, so ShareActivity finds
        // the key absent rather than empty.
        if(WeShopDetailPageView.getDetail(view).item.imageUrls.size() > 0) {
            intent.putExtra("ImageURL", WeShopDetailPageView.getDetail(view).item.imageUrls.get(0));
        }
        intent.putExtra("Description", WeShopDetailPageView.getDetail(view).item.description);
        intent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(view));
        // The share page is started from the detail page's own activity, so the extras above are
        // all read at click time.
        WeShopDetailPageView.getActivity(view).startActivity(intent);
    }

}
