/*
 * Shows a list of image URLs as full-width gallery rows. getView inflates a row only when none is
 * recycled, sizes its ImageView, and stores the ImageView as the row's tag. Every bind then asks
 * the activity's image loader for the URL at those same pixel dimensions.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3780845.view.WeShopDetailPageView;

import java.util.List;

public final class ImagePagerAdapter extends BaseAdapter {
    private WeShopDetailPageView pageView;
    private List urls;
    private LayoutInflater inflater;

    public ImagePagerAdapter(WeShopDetailPageView paramWeShopDetailPageView, List paramArrayList) {
        this.pageView = paramWeShopDetailPageView;
        this.urls = paramArrayList;
        this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(paramWeShopDetailPageView));
    }

    public final int getCount() {
        return this.urls.size();
    }

    public final Object getItem(int paramInt) {
        return this.urls.get(paramInt);
    }

    public final long getItemId(int paramInt) {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        if (paramView == null) {
            paramView = this.inflater.inflate(R.layout.weshop_gallery_item, null);
            ImageView localImageView = (ImageView) paramView.findViewById(R.id.weshop_gallery_image);
            // full screen width, height at a 739/1000 ratio
            localImageView.getLayoutParams().width = WeShopDetailPageView.getActivity(this.pageView).screenWidth;
            // Integer math, multiplying first: a width of 1080 gives 1080 * 739 / 1000 = 798, with
            // the .12 dropped.
            localImageView.getLayoutParams().height = WeShopDetailPageView.getActivity(this.pageView).screenWidth * 739 / 1000;
            localImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The tag holds the ImageView itself rather than a holder, so getView casts it
            // straight back.
            paramView.setTag(localImageView);
        }
        ImageView localView = (ImageView) paramView.getTag();
        // Sizing runs only for new rows, but loading runs on every call, so a recycled row
        // switches to the URL at its new position.
        WeShopDetailPageView.getActivity(this.pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.pageView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.pageView), (String) this.urls.get(paramInt), WeShopDetailPageView.getActivity(this.pageView).screenWidth, WeShopDetailPageView.getActivity(this.pageView).screenWidth * 739 / 1000), localView, WeShopDetailPageView.getActivity(this.pageView).defaultImage, WeShopDetailPageView.getActivity(this.pageView).screenWidth, WeShopDetailPageView.getActivity(this.pageView).screenWidth * 739 / 1000, null, 0);
        return paramView;
    }
}
