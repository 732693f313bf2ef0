/*
 * Builds the account-management screen. It inflates manageaccount, stores its list view on the
 * activity, fills the list with four fixed labels, attaches ManageAccountItemClickListener and
 * sets the header title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.ManageAccountActivity;
import cn.zhui.client3780845.R;

public final class ManageAccountLayout extends RelativeLayout {
    final ManageAccountActivity activity;
    public ManageAccountLayout(ManageAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.manageaccount, this);
        activity.listView = (ListView) findViewById(R.id.ManageAccount_List);
        activity.listView.setDividerHeight(1);
        // The label order is the position contract that ManageAccountItemClickListener relies on:
        // tapping the third label, signout, opens LoginActivity.
        activity.listView.setAdapter(new ArrayAdapter(activity,
            android.R.layout.simple_list_item_1, new String[] {
                activity.getString(R.string.changeusername),
                activity.getString(R.string.editpassword),
                activity.getString(R.string.signout),
                activity.getString(R.string.mydata) }));
        activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
        activity.setHeaderTitle(getResources().getString(R.string.account), null);
    }
}
