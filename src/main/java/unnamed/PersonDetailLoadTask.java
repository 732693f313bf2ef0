/*
 * Loads a person's detail content through ApiClient for the item held by PersonDetailPageView and
 * shows it, or posts the failed result or the exception to the view's handler. The loading flag
 * rejects a run that starts while another is active.
 */
package unnamed;

import cn.zhui.client3780845.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements java.lang.Runnable {

	final PersonDetailPageView view;

	public PersonDetailLoadTask(PersonDetailPageView view) {
		this.view = view;
	}

	public final void run() {
		if (PersonDetailPageView.isLoading(view)) {
			return;
		} else {
			PersonDetailPageView.setLoading(view, true);
			ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
			
			try {
				// Request values come from the view's person item apart from fixed literals, and
				// the returned data is stored on the view before its result is checked.
				PersonDetailPageView.setPersonData(view, ApiClient.getContentShowInfo(PersonDetailPageView.getActivity(view), PersonDetailPageView.getPersonItem(view).zid, PersonDetailPageView.getPersonItem(view).actionId, "", PersonDetailPageView.getPersonItem(view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getPersonItem(view), true));
				ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
				if (PersonDetailPageView.getPersonData(view).result.success) {
					PersonDetailPageView.showContent(view, PersonDetailPageView.getActivity(view), PersonDetailPageView.getPersonData(view).detail.content);
					// The flag is cleared only after the content is shown, which keeps new runs
					// out until then.
					PersonDetailPageView.setLoading(view, false);
					PersonDetailPageView.getProgressDialog(view).dismiss();
				} else {
					final ActionResult result = PersonDetailPageView.getPersonData(view).result;
					PersonDetailPageView.getHandler(view).post(
							new PersonDetailResultRunnable(this, result));
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Clearing the flag before posting the error lets the dialog's retry get past the
				// guard.
				PersonDetailPageView.setLoading(view, false);
				PersonDetailPageView.getProgressDialog(view).dismiss();
				PersonDetailPageView.getHandler(view).post(
						new PersonDetailErrorRunnable(this, e));
			}

			return;
		}
	}

}
