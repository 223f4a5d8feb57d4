package app.binding;

import app.common.ui.R;

/**
 * R-class that holds the layout ids of the UI library's bindings
 */
public final class LayoutIds {
	/**
	 * Taken from the library's R, so they follow the resource table.
	 */
	public static final int
		single_line_list_item = R.layout.single_line_list_item,
		single_line_list_item_with_image = R.layout.single_line_list_item_with_image,
		web_popup_activity = R.layout.web_popup_activity;
}
