package obg.whitelabel.wrapper.widget;

/**
 * A screen that can be opened from the last-played-game widget with a game URL.
 */
public interface WidgetContent {

    String getWidgetGameUrl();

    /**
     * Lets a screen treat a widget launch apart from a normal start.
     */
    boolean isOpenedFromWidget();
}
