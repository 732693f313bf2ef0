/*
 * Background task that posts the text of the comment input to the server. It hands the outcome to
 * the UI handler as CommentSendSuccessTask or CommentSendFailTask; an exception is only logged and
 * posts nothing.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopCommentListView;

public final class CommentSendTask implements Runnable
{
	final WeShopCommentListView view;

	public CommentSendTask(WeShopCommentListView view)
	{
		this.view = view;
	}

	public void run()
	{
		try
		{
			// pId and bId are the values of the second and third &-separated parameters of the
			// stored request url. For example, "a?k=1&p=5&b=7" splits into "a?k=1", "p=5" and
			// "b=7", which gives pId 5 and bId 7.
			String[] params = WeShopCommentListView.getRequestInfo(this.view).actionParam
					.split("&");
			long pId = Long.parseLong(params[1].split("=")[1]);
			long bId = Long.parseLong(params[2].split("=")[1]);

			// 回复别人的评论的时候，如果内容中已不包含被at人的名字，那么将id设置为0
			if (WeShopCommentListView.getReplyName(view) == null
					|| WeShopCommentListView
							.getCommentInput(view)
							.getText()
							.toString()
							.indexOf(
									WeShopCommentListView.getReplyName(view)) == -1)
			{
				WeShopCommentListView.setReplyId(view, 0L);
				WeShopCommentListView.setReplyUserId(view, 0L);
			}

			CommentPostResult ret = ApiClient.postComment(WeShopCommentListView.getHostContext(view), pId,
					WeShopCommentListView.getCommentInput(view).getText().toString(),
					WeShopCommentListView.getReplyId(view),
					WeShopCommentListView.getReplyUserId(view), bId, "", "");
			if (ret.status.success)
			{
				WeShopCommentListView.getUiHandler(view).post(
						new CommentSendSuccessTask(this, ret));
			} else
			{
				WeShopCommentListView.getUiHandler(view).post(
						new CommentSendFailTask(this, ret));
			}

		} catch (Exception exception)
		{
			// A url with fewer than three parameters, a non-numeric id or a failed request ends
			// here. The failure is only logged, and no UI task is posted.
			exception.printStackTrace();
		}
	}
}
