package app.item;

import androidx.databinding.Observable;

/**
 * Model interface for an observable item
 */
public interface ObservableItem extends Observable {
}
