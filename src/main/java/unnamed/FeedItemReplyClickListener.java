/*
 * Highlights and focuses the page's comment box, fills it with the reply prefix, and puts the
 * cursor after it. It then opens the soft keyboard and records the target user and comment ids on
 * the page for the later send.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3780845.view.WeShopDetailPageView;

/**
 * Handles a tap on a feed item's reply icon by preparing the comment box as a reply to that item's
 * author.
 */
final class FeedItemReplyClickListener
  implements View.OnClickListener
{
  private FeedItemAdapter adapter;
  private FeedItem item;
  private int position;

  FeedItemReplyClickListener(FeedItemAdapter adapter, FeedItem item, int position)
  {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  public final void onClick(View v)
  {
    WeShopDetailPageView.getCommentEdit(this.adapter.pageView).setBackgroundResource(R.drawable.weshop_comment_box_focused);
    WeShopDetailPageView.getCommentEdit(this.adapter.pageView).requestFocus();
    WeShopDetailPageView.setInputText(this.adapter.pageView, "@" + this.item.userName + ":");
    WeShopDetailPageView.getCommentEdit(this.adapter.pageView).setText(WeShopDetailPageView.getReplyText(this.adapter.pageView));
    // The prefix is '@' plus the name plus ':', so the cursor goes to name length + 2; for 'Ann'
    // that is 5, the end of '@Ann:'.
    WeShopDetailPageView.getCommentEdit(this.adapter.pageView).setSelection(this.item.userName.length() + 2);
    ((InputMethodManager)WeShopDetailPageView.getCommentEdit(this.adapter.pageView).getContext().getSystemService("input_method")).showSoftInput(WeShopDetailPageView.getCommentEdit(this.adapter.pageView), 0);
    // The ids are read from the shared list at the stored position, not from the captured item, so
    // they rely on the list not having shifted since the row was bound.
    WeShopDetailPageView.setReplyUserId(this.adapter.pageView, ((FeedItem)this.adapter.items.get(this.position)).userId);
    WeShopDetailPageView.setReplyCommentId(this.adapter.pageView, ((FeedItem)this.adapter.items.get(this.position)).commentId);
  }
}
