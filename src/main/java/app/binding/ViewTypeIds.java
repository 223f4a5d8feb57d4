/*
 * Four int view type ids, set at class load, not compile-time constants.
 */
package app.binding;

public class ViewTypeIds {
	public static final int
		typeNone,
		typeText,
		typeImage,
		typeWeb;

	static {
		typeNone = 0;
		typeText = 6;
		typeImage = 7;
		typeWeb = 9;
	}
}
