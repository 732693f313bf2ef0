package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A built form field: its definition, the view that holds its input and its current choices.
 */
public class FormField {

	public ImageItem definition;
	public View input;
	public ArrayList<CatalogOption> options;

	public FormField(ImageItem definition, View input) {
		this.definition = definition;
		this.input = input;
		// Options are copied into a new list, so changing them leaves the definition's list
		// untouched.
		this.options = new ArrayList<CatalogOption>(definition.options);
	}
}
