/*
 * Key/value pair for a custom header, with no setters and value equality. Two instances are equal
 * when each accepts the other through canEqual and their keys and values match, with null matching
 * only null.
 */
package app.model;

public class CustomHeader {

	private String key;
	private String value;

	public CustomHeader(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	protected boolean canEqual(Object other) {
		return other instanceof CustomHeader;
	}

	public String getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof CustomHeader)) {
			return false;
		}
		CustomHeader other = (CustomHeader) o;
		// Asking the other side as well keeps equals symmetric if a subclass overrides canEqual to
		// reject plain instances.
		if (!other.canEqual(this)) {
			return false;
		}
		String thisKey = getKey();
		String otherKey = other.getKey();
		if (thisKey == null ? otherKey != null : !thisKey.equals(otherKey)) {
			return false;
		}
		String thisValue = getValue();
		String otherValue = other.getValue();
		if (thisValue == null ? otherValue != null : !thisValue.equals(otherValue)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		String key = getKey();
		// Seeds with 59 and a null part contributes 0, so a null key and null value give (0 + 59)
		// * 59 = 3481.
		int result = (key == null ? 0 : key.hashCode()) + 59;
		String value = getValue();
		return result * 59 + (value != null ? value.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "WebViewCustomHeader(key=" + getKey() + ", value=" + getValue() + ")";
	}
}
