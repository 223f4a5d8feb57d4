package app.item;

import androidx.databinding.Bindable;

/**
 * Model interface for a titled item
 */
public interface TitledItem<Item> extends BaseItem<Item> {

	/**
	 * Bindable so title changes reach bindings through property change notifications.
	 */
	@Bindable
    String getTitle();
}
