/*
 * Opens the album screen when an entry in the detail page's picture list is tapped. It passes
 * every image URL of the item shown on the page, whatever entry was tapped, as a string array.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3780845.AlbumActivity;
import cn.zhui.client3780845.view.WeShopDetailPageView;

// 详细页面相册条目点击事件，展开相册
public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * 商品详情View
     */
    private WeShopDetailPageView pageView;

    /**
     * 构造函数
     * 
     * @param v 商品详情View
     */
    public AlbumItemClickListener(WeShopDetailPageView v) {
        pageView = v;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(pageView), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        // The whole URL list is sent as an array. Position and id are not used, so the album gets
        // no starting index.
        intent.putExtra("piclist",
                WeShopDetailPageView.getDetail(pageView).item.imageUrls.toArray(new String[0]));
        WeShopDetailPageView.getActivity(pageView).startActivity(intent);
    }
}
