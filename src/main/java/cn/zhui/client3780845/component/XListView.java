package cn.zhui.client3780845.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.XListClickListener;
import unnamed.XListFooterView;

/**
 * A list that asks its listener for a refresh when pulled down at the top and for the next page
 * when its footer is tapped or its end scrolls into view, until isLastPage is set.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/** Told when the list wants a refresh or the next page. */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final int PULL_DISTANCE = 80;

	public boolean isLastPage;
	private IXListViewListener listener;
	private XListFooterView footer;
	private boolean loadingMore;
	private boolean refreshing;
	private float downY = -1;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		footer = new XListFooterView(this, context);
		footer.setOnClickListener(new XListClickListener(this));
		addFooterView(footer);
		footer.setFooterState(0);
		super.setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	/** Asks for the next page unless one is loading or the last is shown. */
	public void startLoadMore() {
		if (loadingMore || isLastPage || listener == null)
			return;
		loadingMore = true;
		footer.setFooterState(2);
		listener.onLoadMore();
	}

	/** Ends a refresh and shows the footer for the pages that remain. */
	public void stopRefresh() {
		refreshing = false;
		footer.setFooterState(isLastPage ? 0 : 3);
	}

	/** Ends a page load; the footer offers more unless the last page came. */
	public void stopLoadMore() {
		loadingMore = false;
		footer.setFooterState(isLastPage ? 0 : 3);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getRawY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			boolean pulled = downY >= 0 && ev.getRawY() - downY > PULL_DISTANCE && getFirstVisiblePosition() == 0;
			downY = -1;
			if (pulled && !refreshing && listener != null) {
				refreshing = true;
				listener.onRefresh();
			}
		}
		return super.onTouchEvent(ev);
	}

	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (visible < total && first + visible >= total)
			startLoadMore();
	}

	public void onScrollStateChanged(AbsListView view, int state) {
	}
}
