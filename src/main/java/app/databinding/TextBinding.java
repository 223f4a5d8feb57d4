/*
 * Abstract data-binding holder for a layout with a single text view, bound from one TitledItem
 * variable whose title the subclass writes into that view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.item.TitledItem;

import com.global.ui.view.PxTextView;

public abstract class TextBinding extends ViewDataBinding {
	@NonNull
	public final PxTextView text;
	@Bindable
	protected TitledItem item;

	protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                      PxTextView text) {
		super(_bindingComponent, _root, _localFieldCount);
		this.text = text;
	}

}
