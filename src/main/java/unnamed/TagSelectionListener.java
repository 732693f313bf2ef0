/*
 * Keeps a comma-terminated list of checked option values for each image item in the ActionView's
 * checked-values list, updated as each checkbox changes. The option is read from the button's tag,
 * so every button using this listener must carry a CatalogOption tag.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client3780845.view.ActionView;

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
            // One pair per item; each value is followed by a comma, so checking "a" then "b" gives
            // "a,b,". Values are matched whole, so "1" is not taken for part of "11,".
            StringPair localStringPair = null;
            // If several pairs share the item's name, the last one found is the one updated.
            for (int j = 0; j < ActionView.getCheckedValues(view).size(); j++)
                if (ActionView.getCheckedValues(view).get(j).first.equals(item.name))
                    localStringPair = ActionView.getCheckedValues(view).get(j);
            if (localStringPair == null)
                ActionView.getCheckedValues(view).add(new StringPair(view, item.name, localCatalogOption.value + ","));
            else if (("," + localStringPair.second).indexOf("," + localCatalogOption.value + ",") < 0)
                localStringPair.second = (localStringPair.second + localCatalogOption.value + ",");
        }
        else
        {
            for (int i = 0; i < ActionView.getCheckedValues(view).size(); i++)
                if (ActionView.getCheckedValues(view).get(i).first.equals(item.name))
                {
                    StringPair localStringPair1 = ActionView.getCheckedValues(view).get(i);
                    // Example: unchecking "b" in "a,b,c," turns ",a,b,c," into ",a,c," and then
                    // into "a,c,". Every pair with the item's name is updated, and a list emptied
                    // this way stays as a pair holding an empty string.
                    localStringPair1.second = ("," + localStringPair1.second).replace("," + localCatalogOption.value + ",", ",").substring(1);
                }
        }
    }
}
