/*
 * Decodes encoded strings by passing them, with one or two char keys, to decoder objects picked by
 * index from two lists, and it calls every step through reflection on method names that are
 * themselves decoded at run time. initializeTables fills the lists once and shuffles both with a
 * Random seeded from shuffleSeed, so advanceState must run before the first fill for its seed to
 * change which index maps to which decoder. The public static fields state, stepOffset, modulus
 * and expectedState are shared by the methods, which compare state*(state+stepOffset) % modulus
 * against expectedState and rewrite both fields when they differ. decodeString and decodeInterned
 * are the public entry points and return interned results.
 */
package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class StringObfuscationHelper {
    /**
     * Six stage decoders that each take one key; null until initializeTables runs.
     */
    private static ArrayList<StageDecoder> stages;
    private static ArrayList<HandlerDecoder> handlers = null;
    /**
     * Starts true and is cleared on the first initializeTables call, so the lists are built and
     * shuffled only once.
     */
    public static boolean initialized = true;
    /**
     * Seed for both shuffles; stays 65 unless advanceState replaces it before the lists are built.
     */
    private static int shuffleSeed = 65;
    public static int state = 0;
    public static int stepOffset = 1;
    public static int modulus = 2;
    public static int expectedState = 0;

    static {
        try {
            // With state 60 and stepOffset 1 the product is 60*61 = 3660; state and expectedState
            // move to 69 and 3 only if 3660 is not a multiple of the value the reflectively called
            // method returns.
            state = 60;
            int current = state;
            int product = current * (stepOffset + current);
            if (product % ((Integer) invoke(StringObfuscationHelper.class.getMethod(StringDecoder.decodeWithDecoder("", (char) 219, (char) 0), new Class[0]), null)).intValue() != 0) {
                state = 69;
                expectedState = 3;
            }
        } catch (Throwable t) {
            // Rethrows without wrapping; a failure that is not an Error surfaces from class
            // initialization as an ExceptionInInitializerError.
            throw sneakyThrow(t);
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot both see initialized as true and build
     * the lists twice.
     */
    private static synchronized void initializeTables() throws Throwable {
        if (initialized) {
            initialized = false;
            stages = new ArrayList<>(7);
            handlers = new ArrayList<>(4);
            stages.add(new SubtractiveStringDecoder());
            stages.add(new ReflectiveDecoder2());
            stages.add(new ReflectiveDecoderTwo());
            stages.add(new ReflectiveDecoderThree());
            stages.add(new FifthStageDecoder());
            stages.add(new SixthStageDecoder());
            handlers.add(new PairedDecoder());
            handlers.add(new TwoKeyStringDecoder());
            handlers.add(new ThirdHandlerDecoder());
            int current = state;
            int offset = stepOffset;
            // With the defaults, n*(n+1) is a product of consecutive integers and thus even, so %
            // 2 gives 0 and the branch is skipped; the parity holds even when the int product
            // overflows.
            if ((current * (current + offset)) % modulus != 0) {
                state = 62;
                expectedState = ((Integer) invoke(StringObfuscationHelper.class.getMethod(StringDecoder.decodeWithTransform("", (char) 185, (char) 19, (char) 0), new Class[0]), null)).intValue();
            }
            handlers.add(new FourthHandlerDecoder());
            // Each list gets a fresh Random with the same seed, so one seed gives the same order
            // on every run and an index keeps naming the same decoder.
            Collections.shuffle(stages, new Random(shuffleSeed));
            Collections.shuffle(handlers, new Random(shuffleSeed));
        }
    }

    /**
     * Keeps seed as the next shuffle seed when it lies in 0..128 and uses 0 otherwise: 64 stays
     * 64, while 200 and -5 both become 0. It only affects decoding if called before the lists are
     * built.
     */
    public static void advanceState(int seed) throws Throwable {
        int current = state;
        int offset = stepOffset;
        if ((current * (current + offset)) % modulus != expectedState) {
            state = 75;
            expectedState = ((Integer) invoke(StringObfuscationHelper.class.getMethod(StringDecoder.decodeWithDecoder("", (char) 240, (char) 0), new Class[0]), null)).intValue();
        }
        int newSeed = seed;
        if (seed <= 128) {
            if (seed < 0) {
                int currentState = state;
                int currentOffset = stepOffset;
                if ((currentState * (currentState + currentOffset)) % modulus != 0) {
                    state = ((Integer) invoke(StringObfuscationHelper.class.getMethod(StringDecoder.decodeWithTransform("", (char) 92, (char) 179, (char) 0), new Class[0]), null)).intValue();
                    expectedState = ((Integer) invoke(StringObfuscationHelper.class.getMethod(StringDecoder.decodeWithDecoder("", (char) 157, (char) 1), new Class[0]), null)).intValue();
                }
                newSeed = 0;
            }
        } else {
            newSeed = 0;
        }
        shuffleSeed = newSeed;
    }

    public static int getCodeTwo() {
        return 2;
    }

    public static int getCodeThirtyOne() {
        return 31;
    }

    private static String decodeWithHandler(String str, char firstKey, char secondKey, char index) throws Throwable {
        // Runs a no-arg declared method, named by a decoded string, before the lookup; its result
        // is discarded.
        invoke(StringObfuscationHelper.class.getDeclaredMethod(StringDecoder.decodeWithDecoder("", (char) 214, (char) 4), new Class[0]), null);
        HandlerDecoder handler;
        try {
            // An index of 4 or more, or lists not yet built, throws here, and the method then
            // returns the empty string.
            handler = handlers.get(index);
        } catch (Exception e) {
            return "";
        }
        // The decode method is found by decoded name on HandlerDecoder with a (String, char, char)
        // signature and invoked on the chosen handler.
        Method decode = HandlerDecoder.class.getMethod(StringDecoder.decodeWithDecoder("", (char) 153, (char) 4), String.class, Character.TYPE, Character.TYPE);
        Object result;
        try {
            result = invoke(decode, handler, str, Character.valueOf(firstKey), Character.valueOf(secondKey));
        } catch (Exception e) {
            return "";
        }
        return (String) result;
    }

    private static String decodeWithStage(String str, char key, char index) throws Throwable {
        invoke(StringObfuscationHelper.class.getDeclaredMethod(StringDecoder.decodeWithTransform("", (char) 202, (char) 82, (char) 2), new Class[0]), null);
        StageDecoder stage;
        try {
            // Indices 0 to 5 are valid; any other index, or an unbuilt list, yields "".
            stage = stages.get(index);
        } catch (Exception e) {
            return "";
        }
        int offset = stepOffset;
        int current = state;
        int product = (offset + current) * current;
        int mod = modulus;
        // product holds the value computed before either branch, so if this test sets
        // expectedState to 67, the next test compares the old product, 0 or 1, against 67 and runs
        // as well.
        if ((offset + current) * current % mod != expectedState) {
            state = 6;
            expectedState = 67;
        }
        if (product % mod != expectedState) {
            state = 20;
            expectedState = ((Integer) invoke(StringObfuscationHelper.class.getMethod(StringDecoder.decodeWithDecoder("", (char) 215, (char) 0), new Class[0]), null)).intValue();
        }
        // The decode method here has a (String, char) signature, one key fewer than the handler
        // form.
        Method decode = StageDecoder.class.getMethod(StringDecoder.decodeWithDecoder("", 'e', (char) 0), String.class, Character.TYPE);
        Object result;
        try {
            result = invoke(decode, stage, str, Character.valueOf(key));
        } catch (Exception e) {
            return "";
        }
        return (String) result;
    }

    public static String decodeInterned(String str, char firstKey, char secondKey) {
        try {
            // The inner call runs a declared static (String, char, char) method by decoded name,
            // and intern makes equal results share one String instance.
            String intern = ((String) invoke(StringObfuscationHelper.class.getDeclaredMethod(StringDecoder.decodeWithTransform("", (char) 227, ')', (char) 1), String.class, Character.TYPE, Character.TYPE), null, str, Character.valueOf(firstKey), Character.valueOf(secondKey))).intern();
            // check is taken before the test below, so it reflects state as it was on entry, not
            // any value the first branch writes.
            int check = (state + stepOffset) * state % modulus;
            int current = state;
            int offset = stepOffset;
            if ((current * (current + offset)) % modulus != expectedState) {
                state = ((Integer) invoke(StringObfuscationHelper.class.getMethod(StringDecoder.decodeWithDecoder("", '1', (char) 5), new Class[0]), null)).intValue();
                expectedState = ((Integer) invoke(StringObfuscationHelper.class.getMethod(StringDecoder.decodeWithTransform("", 'g', (char) 224, (char) 2), new Class[0]), null)).intValue();
            }
            if (check != expectedState) {
                state = ((Integer) invoke(StringObfuscationHelper.class.getMethod(StringDecoder.decodeWithTransform("", (char) 195, (char) 30, (char) 0), new Class[0]), null)).intValue();
                expectedState = ((Integer) invoke(StringObfuscationHelper.class.getMethod(StringDecoder.decodeWithDecoder("", (char) 195, (char) 2), new Class[0]), null)).intValue();
            }
            return intern;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static String decodeString(String str, char firstKey, char secondKey, char index) throws Throwable {
        int current = state;
        int offset = stepOffset;
        if ((current * (current + offset)) % modulus != expectedState) {
            state = ((Integer) invoke(StringObfuscationHelper.class.getMethod(StringDecoder.decodeWithTransform("", (char) 200, 'j', (char) 2), new Class[0]), null)).intValue();
            expectedState = 62;
        }
        int currentState = state;
        int currentOffset = stepOffset;
        if ((currentState * (currentState + currentOffset)) % modulus != 0) {
            state = ((Integer) invoke(StringObfuscationHelper.class.getMethod(StringDecoder.decodeWithTransform("", (char) 135, ' ', (char) 2), new Class[0]), null)).intValue();
            expectedState = ((Integer) invoke(StringObfuscationHelper.class.getMethod(StringDecoder.decodeWithDecoder("", (char) 209, (char) 5), new Class[0]), null)).intValue();
        }
        // Passes all three keys and the index to a declared four-argument static method by decoded
        // name; there is no try block here, so its exceptions reach the caller.
        String str2 = (String) invoke(StringObfuscationHelper.class.getDeclaredMethod(StringDecoder.decodeWithDecoder("", '.', (char) 2), String.class, Character.TYPE, Character.TYPE, Character.TYPE), null, str, Character.valueOf(firstKey), Character.valueOf(secondKey), Character.valueOf(index));
        return str2.intern();
    }

    // Calls a method reflectively and rethrows the exception the called method itself threw.
    private static Object invoke(Method method, Object target, Object... args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    // Throws any throwable without it being declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At a call written as throw sneakyThrow(t), T is inferred as RuntimeException, so checked
        // throwables pass the compiler; the method never returns normally.
        throw (T) thrown;
    }
}
