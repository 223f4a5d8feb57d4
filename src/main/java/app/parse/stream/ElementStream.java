package app.parse.stream;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The input stream that holds a reference to the position of the current element, see {@link #position}
 *
 * @param <E> Element type
 */
public class ElementStream<E> implements Iterable<E> {

	/**
	 * Tests one element at a time; callers here pass null past the end, so a matcher must accept
	 * null.
	 */
	public interface ElementMatcher<E> {
		boolean matches(E e);
	}

	@SuppressWarnings("unchecked")
	private final E[] elements;
	//The current position of a scan
	private int position = 0;

	public ElementStream(E[] elements) {
		// Copies the array so later changes to the caller's array do not move elements under an
		// active scan.
		this.elements = elements.clone();
	}

	/**
	 * Matches the next token and returns the same element if succeeded or {@link ParseException} is thrown
	 *
	 * @param matchers elements match
	 * @param <T>      Subtype of {@link ElementMatcher}
	 * @return Same element if matched, otherwise - {@link ParseException} is thrown
	 */
	public <T extends ElementMatcher<E>> E expect(T... matchers) {
		// Peeks before consuming so a failed match leaves the position unchanged for the exception
		// and for retries.
		final E next = peek(1);
		for (T matcher : matchers) if (matcher.matches(next)) return next();
		// Reports the element found, which is null at end of input, and the unconsumed position.
		throw new ParseException(next, position, matchers);
	}

	/**
	 * Reads the stream and returns true if any of the supplied {@link ElementMatcher} matches, false if
	 * matchBefore is matched first.
	 *
	 * @param matchBefore Tells the function to stop execution
	 * @param matchers    Matchers
	 * @param <T>         Subtype of {@link ElementMatcher}
	 * @return True if any of the supplied {@link ElementMatcher} matches, false otherwise
	 */
	@SuppressWarnings("unchecked")
	public <T extends ElementMatcher<E>> boolean containsBefore(ElementMatcher<E> matchBefore, T... matchers) {
		//Offsets are 1-based relative to the current position
		for (int i = 1; i <= this.elements.length; i++) {
			// Past the end peek returns null, so the loop keeps calling both matchers with null
			// until i reaches the array length.
			final E e = peek(i);
			// The stop matcher is checked first, so an element matching both returns false.
			if (matchBefore.matches(e)) return false;
			for (T matcher : matchers) if (matcher.matches(e)) return true;
		}
		// Reached when neither kind matched before the scan ran out.
		return false;
	}

	/**
	 * Matches the next element against supplied matchers without changing the lexical stream state
	 *
	 * @param matchers Matchers
	 * @return True if any of the supplied matchers match the next element, false otherwise
	 */
	public <T extends ElementMatcher<E>> boolean peekAny(T... matchers) {
		// With no matchers this returns false without reading.
		for (T matcher : matchers) if (matcher.matches(peek(1))) return true;
		return false;
	}

	/**
	 * Returns an element on current position
	 * and increments current position by one
	 *
	 * @return An element
	 */
	public E next() {
		// Returns null instead of throwing at the end, so null elements and end of input look the
		// same.
		return position < elements.length ?
				elements[position++] : null;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * Returns an element relative to the current position ({@link #position})
	 * but does not change current position
	 *
	 * @param offset elements relative to the current position, 1 being the current element
	 * @return The element on current position + offset - 1, or null past the end;
	 */
	public E peek(int offset) {
		// Offset 1 maps to index position, for example position 3 and offset 2 give index 4.
		int targetOffset = position + offset;
		// Only the upper bound is checked; an offset below 1 - position gives a negative index and
		// throws.
		return targetOffset - 1 < elements.length ?
				elements[targetOffset - 1] : null;
	}


	@Override
	public Iterator<E> iterator() {
		// The iterator captures position once; reading it never advances the stream and later
		// next() calls do not move it.
		return new Iterator<>() {
			//Starts at the current position
			private int index = position;

			@Override
			public boolean hasNext() {
				return index < elements.length;
			}

			@Override
			public E next() {
				// Unlike the stream's next(), ending here throws as the Iterator contract
				// requires.
				if (index >= elements.length) throw new NoSuchElementException();
				return elements[index++];
			}

			@Override
			public void remove() {
				// Elements cannot be removed because the stream holds a fixed array.
				throw new UnsupportedOperationException();
			}
		};
	}
}
