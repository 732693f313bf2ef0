/*
 * Saves the current input of every form field of an ActionView into a Bundle, keyed by the field's
 * name. An EditText stores its text and a Spinner stores its selected position. Other input kinds
 * are skipped, and fields that share a name overwrite each other.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client3780845.view.ActionView;

public final class BundleCollector
    implements StateSaver
{
    private ActionView view;

    public BundleCollector(ActionView paramActionView)
    {
        view = paramActionView;
    }

    public final void saveState(Bundle paramBundle)
    {
        for (FormField localFormField : ActionView.getFormFields(view))
        {
            if ((localFormField.input instanceof EditText))
                paramBundle.putString(localFormField.definition.name, ((EditText)localFormField.input).getText().toString());
            else if ((localFormField.input instanceof Spinner))
                paramBundle.putInt(localFormField.definition.name, ((Spinner)localFormField.input).getSelectedItemPosition());
        }
    }
}
