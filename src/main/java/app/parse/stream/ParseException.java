package app.parse.stream;

import java.util.Arrays;

/**
 * The exception to indicate the parsing errors to the callee.
 */
public class ParseException extends RuntimeException {
	//The token that has been found at the error position
	private final Object found;
	//The position in a stream where the error has occurred
	private final int errorPosition;
	//The expected token classes to parse successfully
	private final ElementStream.ElementMatcher<?>[] expected;

	/**
	 * Package-private, so only code in this package raises it; expected is kept as passed, not
	 * copied.
	 */
	ParseException(Object found, int position, ElementStream.ElementMatcher<?>... expected) {
		this.found = found;
		this.errorPosition = position;
		this.expected = expected;
	}

	/**
	 * Returns the stored array itself, so changes by the caller are visible in later toString
	 * output.
	 */
	public ElementStream.ElementMatcher<?>[] getExpected() {
		return expected;
	}

	public int getErrorPosition() {
		return errorPosition;
	}

	public Object getFound() {
		return found;
	}

	@Override
	public String toString() {
		String message = String.format("Unexpected element '%s' at position '%d'",
				found, errorPosition);
		// The expecting clause is left out when no matchers were given, which an empty varargs
		// call produces.
		return expected.length > 0 ?
				message + String.format(", expecting '%s'", Arrays.toString(expected)) : message;
	}
}
