/*
 * Click handler that opens ImageViewDialogActivity from the action view's activity, passing the
 * image item's sourceId as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.ImageViewDialogActivity;
import cn.zhui.client3780845.view.ActionView;

public final class ImageViewClickListener implements View.OnClickListener {
	private ActionView actionView;
	private ImageItem source;
	
	public ImageViewClickListener (ActionView paramActionView, ImageItem paramImageItem)
	{
		actionView = paramActionView;
		source = paramImageItem;
	}

	@Override
	public final void onClick(View paramView) {
		// This explicit intent only resolves if ImageViewDialogActivity is declared in the app
		// manifest.
		Intent localIntent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
		localIntent.putExtra("SourceID", source.sourceId);
		ActionView.getActivity(actionView).startActivity(localIntent);
	}
}
