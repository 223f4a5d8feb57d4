/*
 * Abstract data-binding holder for a layout with an image view and a text view, both bound from a
 * single IconItem variable that the subclass stores and watches.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.item.IconItem;

import com.global.ui.view.PxImageView;
import com.global.ui.view.PxTextView;

public abstract class ImageTextBinding extends ViewDataBinding {
	@NonNull
	public final PxImageView image;
	@NonNull
	public final PxTextView text;
	/**
	 * Observable item whose icon and title feed the image and the text; it is assigned through the
	 * subclass's setItem, not directly.
	 */
	@Bindable
	protected IconItem item;

	protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                           PxImageView image, PxTextView text) {
		super(_bindingComponent, _root, _localFieldCount);
		this.image = image;
		this.text = text;
	}

}
