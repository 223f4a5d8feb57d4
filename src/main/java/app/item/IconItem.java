package app.item;

import androidx.databinding.Bindable;

/**
 * Model interface for a titled item with an icon
 */
public interface IconItem<Item> extends TitledItem<Item> {

	/**
	 * Bindable so icon changes reach bindings through property change notifications.
	 */
	@Bindable
    String getIcon();
}
