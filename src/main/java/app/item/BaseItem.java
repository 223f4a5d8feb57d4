package app.item;

/**
 * Item base model interface
 */
public interface BaseItem<Item> extends ObservableItem {
}
