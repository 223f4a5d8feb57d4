/*
 * Tests ElementStream over string arrays. expect either consumes one match or throws
 * ParseException carrying the found element and its position. containsBefore scans ahead until it
 * reaches a stop element. The iterator reads from the current position without moving it.
 */
package app.parse.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Iterator;

import org.junit.Test;

public class ElementStreamTest {

    /**
     * The matcher accepts only elements equal to the token; a null element never matches, because
     * equals is called on the token.
     */
    private static ElementStream.ElementMatcher<String> is(String token) {
        return token::equals;
    }

    @Test
    public void expectConsumesAMatchAndLeavesTheStreamOnAMiss() {
        ElementStream<String> stream = new ElementStream<>(new String[] {"(", "a", ")"});

        // The second matcher consumes "(", so expect accepts an element when any of the matchers
        // it is given matches.
        assertEquals("(", stream.expect(is("["), is("(")));
        try {
            stream.expect(is(")"));
            fail("a wrong token must throw");
        } catch (ParseException e) {
            assertEquals("a", e.getFound());
            assertEquals(1, e.getErrorPosition());
        }
        // The failed expect left the position at 1, so a miss consumes nothing and "a" is still
        // next.
        assertEquals(1, stream.getPosition());
        assertEquals("a", stream.next());
        assertTrue(stream.peekAny(is(")")));
        assertEquals(")", stream.next());
        // Past the end, next returns null instead of throwing, and expect there reports a null
        // found element.
        assertNull(stream.next());
        try {
            stream.expect(is(")"));
            fail("the end of input must throw");
        } catch (ParseException e) {
            assertNull(e.getFound());
            assertTrue(e.toString().contains("expecting"));
        }
    }

    @Test
    public void containsBeforeStopsAtTheFirstStopElement() {
        ElementStream<String> stream = new ElementStream<>(new String[] {"a", ";", "b"});

        // Read the first matcher as the stop and the second as the element sought. "b" lies after
        // the ";" stop, giving false, while ";" comes before the "b" stop, giving true.
        assertFalse(stream.containsBefore(is(";"), is("b")));
        assertTrue(stream.containsBefore(is("b"), is(";")));
        // neither found: the scan runs to the end and peeks nulls past it
        assertFalse(stream.containsBefore(is("x"), is("y")));
    }

    @Test
    public void iteratorStartsAtThePositionAndDoesNotAdvanceTheStream() {
        String[] tokens = {"a", "b", "c"};
        ElementStream<String> stream = new ElementStream<>(tokens);
        stream.next();
        // The iterator still yields "b" below, so the stream does not see later writes to the
        // array it was given.
        tokens[1] = "changed";

        Iterator<String> it = stream.iterator();
        assertEquals("b", it.next());
        assertEquals("c", it.next());
        assertFalse(it.hasNext());
        // Iterating left the position at 1, and peek(2) still returns "c", so looking ahead
        // consumes nothing either.
        assertEquals(1, stream.getPosition());
        assertEquals("c", stream.peek(2));
    }
}
