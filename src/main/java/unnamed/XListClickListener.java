/*
 * Starts loading more rows of an XListView when clicked, by calling startLoadMore without checking
 * anything first.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.component.XListView;

public final class XListClickListener
    implements View.OnClickListener
{
    private XListView listView;

    public XListClickListener(XListView paramXListView)
    {
        listView = paramXListView;
    }

    public final void onClick(View paramView)
    {
        listView.startLoadMore();
    }
}
