package app;

/**
 * Binding ids of the UI library's items. The shared ids keep the values the other modules' BR
 * tables give them; item, the list-item bindings' variable, takes the next free one.
 */
public class BR {
	/**
	 * Zero is the shared id that notifies every bound property at once.
	 */
	public static final int _all = 0;

	public static final int icon = 6;

	public static final int title = 11;

	/**
	 * Bindings compiled against 25 break if this value changes.
	 */
	public static final int item = 25;
}
