/*
 * Keeps two decoder lists, one taking a key and one taking a key and an offset, builds and
 * shuffles them on first use, and picks a decoder by its position in the shuffled list. Both
 * public entry points initialize, decode, turn any exception into an empty string and intern the
 * result. The order depends on shuffleSeed as it stands at the first decode.
 */
package com.dalsalio.TrustDefender.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class DecoderRegistry {

    private static int shuffleSeed = 115;

    private static ArrayList<StringDecoder> singleDecoders;
    private static ArrayList<PairStringDecoder> pairDecoders;

    public static boolean needsInit = true;

    /**
     * Seeds above 128 or below 0 become 0; a seed set after the first decode has no effect on the
     * order.
     */
    public static void setShuffleSeed(int seed) {
        if (seed > 128 || seed < 0) {
            seed = 0;
        }
        shuffleSeed = seed;
    }

    private static String decodeSingle(String encodedStr, char key, char index) {
        String result;
        initDecoders();
        try {
            // A position outside the list, a null string or any other exception yields the empty
            // string instead of propagating.
            result = singleDecoders.get(index).decode(encodedStr, key);
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    private static String decodePair(String encodedStr, char key, char offset, char index) {
        String result;
        initDecoders();
        try {
            result = pairDecoders.get(index).decode(encodedStr, key, offset);
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    public static String decodeSingleString(String encodedStr, char key, char index) {
        return decodeSingle(encodedStr, key, index).intern();
    }

    public static String decodePairString(String encodedStr, char key, char offset, char index) {
        return decodePair(encodedStr, key, offset, index).intern();
    }

    private synchronized static void initDecoders() {
        if (needsInit) {
            // The flag is cleared inside the synchronized method, so a concurrent caller waits for
            // the lists to be filled and shuffled and then skips the build.
            needsInit = false;
            singleDecoders = new ArrayList<StringDecoder>(7);
            pairDecoders = new ArrayList<PairStringDecoder>(4);

            singleDecoders.add(new SubtractKeyIndexDecoder());
            singleDecoders.add(new SubtractDoubleKeyDecoder());
            singleDecoders.add(new SubtractTripleKeyDecoder());
            singleDecoders.add(new AddKeyIndexDecoder());
            singleDecoders.add(new AddDoubleKeyDecoder());
            singleDecoders.add(new AddTripleKeyDecoder());

            pairDecoders.add(new SubtractKeyAddOffsetDecoder());
            pairDecoders.add(new AddKeySubtractOffsetDecoder());
            pairDecoders.add(new SubtractKeySubtractOffsetDecoder());
            pairDecoders.add(new AddKeyAddOffsetDecoder());

            // Each list gets its own Random with the same seed, so a given seed always gives the
            // same order, and the index argument names a position in that shuffled order.
            Collections.shuffle(singleDecoders, new Random(shuffleSeed));
            Collections.shuffle(pairDecoders, new Random(shuffleSeed));
        }
    }
}
