/*
 * Reloads the options of one form field when a choice is made. onItemSelected stores the chosen
 * position and starts a new thread. run builds a Catalog request URL from the view's action item,
 * the primary field's catalog id and the chosen secondary option's value, then sends it through
 * HttpClient. On success it replaces the primary field's options and posts a new spinner adapter
 * through the view's handler. Failures and server rejections are also posted through that handler,
 * as long toasts.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.ActionView;

import java.util.ArrayList;

public final class ItemSelectedListener
    implements AdapterView.OnItemSelectedListener, Runnable
{
    /**
     * selected is written on the main thread and read by the thread started right after; each
     * selection starts its own thread, so replies can finish in any order.
     */
    private int selected;
    private FormField primaryField;
    private FormField secondaryField;
    final ActionView view;

    public ItemSelectedListener(ActionView paramActionView, FormField paramFormField1, FormField paramFormField2)
    {
        view = paramActionView;
        primaryField = paramFormField1;
        secondaryField = paramFormField2;
    }

    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        // The request runs off the main thread, which refuses network access.
        selected = position;
        new Thread(this).start();
    }

    public final void run()
    {
        try
        {
            BaseActivity activity = ActionView.getActivity(view);
            int zid = ActionView.getActionItem(view).zid;
            int actionId = ActionView.getActionItem(view).actionId;
            String catalogId = primaryField.definition.catalogId;
            // selected indexes the secondary field's options, so it must be within that list.
            String cataValue = secondaryField.options.get(selected).value;
            String sourceId = ActionView.getActionItem(view).sourceId;
            String actionParam = ActionView.getActionItem(view).actionParam;
            ActionItem localActionItem = ActionView.getActionItem(view);
            // Example: with actionId 5 and zid 7, the query starts "?ActionID=5&ZID=7&CataLogID="
            // followed by the catalog id and the common parameters. SourceID, CataValue and the
            // raw actionParam are appended only when they are non-null.
            String url = AppConfig.getServerUrl(activity, localActionItem.hostType) + "/action/Catalog." + AppConfig.pageExtension + "?ActionID=" + actionId + "&ZID=" + zid + "&CataLogID=" + catalogId + AppConfig.getCommonParams(activity);
            if (sourceId != null)
                url = url + "&SourceID=" + sourceId;
            if (cataValue != null)
                url = url + "&CataValue=" + cataValue;
            if (actionParam != null)
                url = url + actionParam;
            ActionResponse localActionResponse = new ActionResponse(HttpClient.request(activity, url, localActionItem.cacheTime, localActionItem.cacheTime >= 0, false));
            // A rejected reply shows the server's message and leaves the primary field's options
            // untouched.
            if (!localActionResponse.status.success)
            {
                String message = localActionResponse.status.message;
                view.handler.post(new ShowToastRunnable(this, message));
            }
            else if ((primaryField.input instanceof Spinner))
            {
                // Options are replaced only when the primary input is a Spinner, so a successful
                // reply for any other input kind changes nothing.
                final Spinner localSpinner = (Spinner)primaryField.input;
                int size = localActionResponse.options.size();
                ArrayList fieldOptions = primaryField.options;
                // The options list is cleared and refilled on this background thread, and only the
                // adapter swap is posted through the handler.
                fieldOptions.clear();
                ArrayList labels = new ArrayList();
                for (int m = 0; m < size; m++)
                {
                    fieldOptions.add(localActionResponse.options.get(m));
                    labels.add(localActionResponse.options.get(m).label);
                }
                // Labels are added in the same order as the options, so spinner position k matches
                // options.get(k).
                final ArrayAdapter localArrayAdapter = new ArrayAdapter(ActionView.getActivity(view), R.layout.catalog_spinner_item, (String[])labels.toArray(new String[0]));
                localArrayAdapter.setDropDownViewResource(R.layout.catalog_spinner_item);
                view.handler.post(() -> localSpinner.setAdapter(localArrayAdapter));
            }
        }
        catch (Exception localException)
        {
            // Any exception, network failures included, is shown through the handler as a toast of
            // its message.
            view.handler.post(new ShowErrorRunnable(this, localException));
        }
    }

    /**
     * Clearing the selection sends no request.
     */
    public final void onNothingSelected(AdapterView paramAdapterView)
    {
    }
}
