package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client3780845.view.ActionView;

/**
 * Keeps the checked option values for one image item as a comma-joined list in the view's checked
 * values.
 */
public final class TagSelectionListener
    implements CompoundButton.OnCheckedChangeListener
{
    private ImageItem item;
    private ActionView view;

    public TagSelectionListener(ActionView paramActionView, ImageItem paramImageItem)
    {
        view = paramActionView;
        item = paramImageItem;
    }

    public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
        CatalogOption localCatalogOption = (CatalogOption)paramCompoundButton.getTag();
        if (paramBoolean)
        {
            // A new pair is added only when the list is empty; when it has entries but none match
            // this item, nothing is added.
            if ((ActionView.getCheckedValues(view) != null) && (ActionView.getCheckedValues(view).size() > 0))
            {
                for (int j = 0; j < ActionView.getCheckedValues(view).size(); j++)
                    if ((((StringPair)ActionView.getCheckedValues(view).get(j)).first.equals(item.name)) && (((StringPair)ActionView.getCheckedValues(view).get(j)).second.indexOf(localCatalogOption.value) < 0))
                    {
                        StringPair localStringPair2 = (StringPair)ActionView.getCheckedValues(view).get(j);
                        // Each value is followed by a comma, so checking "a" then "b" gives
                        // "a,b,".
                        localStringPair2.second = (localStringPair2.second + localCatalogOption.value + ",");
                    }
            }
            else
            {
                ActionView.getCheckedValues(view).add(new StringPair(view, item.name, localCatalogOption.value + ","));
            }
        }
        else
        {
            for (int i = 0; i < ActionView.getCheckedValues(view).size(); i++)
                if ((((StringPair)ActionView.getCheckedValues(view).get(i)).first.equals(item.name)) && (((StringPair)ActionView.getCheckedValues(view).get(i)).second.indexOf(localCatalogOption.value) >= 0))
                {
                    StringPair localStringPair1 = (StringPair)ActionView.getCheckedValues(view).get(i);
                    // Removes the value with its trailing comma, turning "a,b," into "b," when "a"
                    // is unchecked.
                    localStringPair1.second = localStringPair1.second.replace(localCatalogOption.value + ",", "");
                }
        }
    }
}
