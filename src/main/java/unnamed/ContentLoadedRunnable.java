package unnamed;

import cn.zhui.client3780845.view.ContentShowView;

/**
 * Shows a loaded content page: adds its HTML to the page's buffer, keeps its addresses, titles
 * the host, arms the share button and loads the web view.
 */
public final class ContentLoadedRunnable implements Runnable {
	private final LoadContentTask task;

	public ContentLoadedRunnable(LoadContentTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		ContentShowView view = task.contentShowView;
		ContentShowInfo info = view.contentshowInfo;
		// Appends rather than replaces, so each loaded page adds to the text already held.
		view.webcontent.append(info.detail.content);
		view.webUrl = info.webUrl;
		view.OrgURL = info.orgUrl;
		view.context.showContentInfo(info);
		// The share button gets this page's shareInfo before it is enabled.
		view.shareButton.setOnClickListener(new ContentShareClickListener(view, view.actionItem, info.shareInfo));
		view.shareButton.setEnabled(true);
		// run is called directly, so the web view loads on this thread.
		new LoadDataTask(view).run();
	}
}
