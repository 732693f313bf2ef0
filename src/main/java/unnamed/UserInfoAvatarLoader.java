/*
 * Loads the user's avatar into the avatar view as a Runnable. It builds the image URL from the
 * profile's avatar at size dpToPx(70) and asks the activity's imageLoader for an image of that
 * same size in both width and height.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopUserInfoView;

/**
 * 加载用户头像
 *
 */

public final class UserInfoAvatarLoader implements Runnable
{
  final WeShopUserInfoView view;
  
  public UserInfoAvatarLoader(final WeShopUserInfoView v)
  {
    super();
    
    this.view = v;
  }

  @Override
  public final void run()
  {
    WeShopUserInfoView.getActivity(this.view).imageLoader.loadImage(WeShopUserInfoView.getActivity(this.view),
        ApiClient.getImageUrl(WeShopUserInfoView.getActivity(this.view), 
            WeShopUserInfoView.getUserProfile(this.view).avatar,
            NetworkUtil.dpToPx(WeShopUserInfoView.getActivity(this.view),70F)),
            WeShopUserInfoView.getAvatarView(this.view),
            NetworkUtil.dpToPx(WeShopUserInfoView.getActivity(this.view),70F),
            NetworkUtil.dpToPx(WeShopUserInfoView.getActivity(this.view),70F),
            null,0);
  }
}
