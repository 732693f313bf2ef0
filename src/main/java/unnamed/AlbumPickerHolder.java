package unnamed;

import cn.zhui.client3780845.view.WeShopAlbumView;

/**
 * The review picture picker that its camera button belongs to.
 */
public final class AlbumPickerHolder {
	/**
	 * The field is final, so the holder always points at the picker it was made with.
	 */
	public final WeShopAlbumView albumView;

	public AlbumPickerHolder(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}
}
