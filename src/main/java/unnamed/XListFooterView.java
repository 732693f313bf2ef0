/*
 * A footer for an XListView, inflated from xlistview_footer, that shows a hint text and a progress
 * indicator. setFooterState picks what is shown for a state number. collapse and expand set the
 * content's height to zero or to wrap-content. The bottom margin getter and setter let the owner
 * change the space below the content. The XListView argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3780845.component.XListView;

public final class XListFooterView extends LinearLayout
{
    private Context context;
    private View footerContainer;
    private View progressView;
    private TextView statusText;

    public XListFooterView(XListView paramXListView, Context paramContext)
    {
        super(paramContext);
        context = paramContext;
        // The layout is inflated without a parent, so its root's XML layout params are dropped and
        // set again just below.
        LinearLayout localLinearLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
        addView(localLinearLayout);
        localLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        footerContainer = localLinearLayout.findViewById(R.id.xlistview_footer_content);
        progressView = localLinearLayout.findViewById(R.id.xlistview_footer_progressbar);
        statusText = ((TextView)localLinearLayout.findViewById(R.id.xlistview_footer_hint_textview));
    }

    public final void collapse()
    {
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)footerContainer.getLayoutParams();
        // A height of zero hides the content while the footer view itself stays in the list.
        localLayoutParams.height = 0;
        footerContainer.setLayoutParams(localLayoutParams);
    }

    public final void expand()
    {
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)footerContainer.getLayoutParams();
        // -2 is LayoutParams.WRAP_CONTENT, which restores the content's natural height.
        localLayoutParams.height = -2;
        footerContainer.setLayoutParams(localLayoutParams);
    }

    public final int getBottomMargin()
    {
        return ((LinearLayout.LayoutParams)footerContainer.getLayoutParams()).bottomMargin;
    }

    public final void setBottomMargin(int paramInt)
    {
        // Negative margins are ignored and the old margin is kept.
        if (paramInt >= 0)
        {
            LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)footerContainer.getLayoutParams();
            localLayoutParams.bottomMargin = paramInt;
            footerContainer.setLayoutParams(localLayoutParams);
        }
    }

    public final void setFooterState(int paramInt)
    {
        // Both views are hidden first, so each state shows only what it sets visible; INVISIBLE
        // still keeps their space.
        statusText.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.INVISIBLE);
        // State 1 shows only the "ready" hint text.
        if (paramInt == 1)
        {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.xlistview_footer_hint_ready);
        }
        else if (paramInt == 2)
        {
            // State 2 shows the progress indicator together with the loading text.
            progressView.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(cn.zhui.client3780845.R.string.xlistview_footer_hint_loading);
        }
        else if (paramInt == 0)
        {
            // State 0 sets both views to GONE, so they take no space.
            statusText.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
        }
        else
        {
            // Any other value shows the normal hint text, while the progress indicator stays
            // invisible but keeps its space.
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.xlistview_footer_hint_normal);
        }
    }
}
