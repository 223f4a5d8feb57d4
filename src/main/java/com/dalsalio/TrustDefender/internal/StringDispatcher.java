package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

// Keeps seeded, shuffled decoder lists and reaches its members reflectively through encoded names.
public class StringDispatcher {
    private static int seed;
    private static ArrayList<BaseDecoder> handlers;
    private static ArrayList<TableDecoder> lookupTables;
    public static boolean initialized;
    public static int modulus;
    public static int multiplier;
    public static int baseOne;
    public static int checksum;

    static {
        try {
            StringDispatcher.multiplier = 31;
            StringDispatcher.baseOne = 1;
            StringDispatcher.modulus = 2;
            int currentMultiplier = StringDispatcher.multiplier;
            if ((StringDispatcher.baseOne + currentMultiplier) * currentMultiplier % StringDispatcher.modulus != StringDispatcher.checksum) {
                StringDispatcher.multiplier = 33;
                StringDispatcher.checksum = 40;
            }
            StringDispatcher.initialized = true;
            int savedMultiplier = StringDispatcher.multiplier;
            Method termGetter = StringDispatcher.class
                    .getMethod(NameDecoder.decodeTriple("", '\u00d6',
                    '\u0090', '\u0003'));
            Object[] termArgs = new Object[0];
            Object term;
            try {
                term = termGetter.invoke(null, termArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if ((savedMultiplier + ((Integer) term).intValue()) * StringDispatcher.multiplier % StringDispatcher.modulus
                    != StringDispatcher.checksum) {
                StringDispatcher.multiplier = 66;
                Method checksumGetter = StringDispatcher.class
                        .getMethod(NameDecoder.decodePair("", '=', '\u0001'));
                Object[] checksumArgs = new Object[0];
                Object newChecksum;
                try {
                    newChecksum = checksumGetter.invoke(null, checksumArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                StringDispatcher.checksum = (Integer) newChecksum;
            }
            StringDispatcher.seed = 115;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static synchronized void initialize() throws Throwable {
        if (StringDispatcher.initialized) {
            StringDispatcher.initialized = false;
            StringDispatcher.handlers = new ArrayList<>(7);
            StringDispatcher.lookupTables = new ArrayList<>(4);
            StringDispatcher.handlers.add(new CursorDecoder());
            StringDispatcher.handlers.add(new ReflectiveDecoder());
            StringDispatcher.handlers.add(new HandlerThree());
            StringDispatcher.handlers.add(new HandlerDecoder());
            int check = (StringDispatcher.multiplier + StringDispatcher.baseOne) * StringDispatcher.multiplier % StringDispatcher.modulus;
            Method expectedGetter = StringDispatcher.class
                    .getMethod(NameDecoder.decodeTriple("", '%', 'D', '\u0002'));
            Object[] expectedArgs = new Object[0];
            Object expected;
            try {
                expected = expectedGetter.invoke(null, expectedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (check != ((Integer) expected).intValue()) {
                Method multiplierGetter = StringDispatcher.class
                        .getMethod(NameDecoder.decodePair("", '\u00fd', '\0'));
                Object[] multiplierArgs = new Object[0];
                Object newMultiplier;
                try {
                    newMultiplier = multiplierGetter.invoke(null, multiplierArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                StringDispatcher.multiplier = (Integer) newMultiplier;
                StringDispatcher.checksum = 95;
            }

            StringDispatcher.handlers.add(new ModularStringDecoder());
            StringDispatcher.handlers.add(new AdditiveStringDecoder());
            StringDispatcher.lookupTables.add(new IndexedStringDecoder());
            StringDispatcher.lookupTables.add(new TripleCharDecoder());
            if ((StringDispatcher.multiplier + StringDispatcher.baseOne) * StringDispatcher.multiplier % StringDispatcher.modulus != StringDispatcher.checksum) {
                Method multiplierGetter = StringDispatcher.class
                        .getMethod(NameDecoder.decodeTriple("", 'I', '\u00f4', '\u0002'));
                Object[] multiplierArgs = new Object[0];
                Object newMultiplier;
                try {
                    newMultiplier = multiplierGetter.invoke(null, multiplierArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                StringDispatcher.multiplier = (Integer) newMultiplier;
                Method checksumGetter = StringDispatcher.class
                        .getMethod(NameDecoder.decodePair("", '\u0081', '\u0004'));
                Object[] checksumArgs = new Object[0];
                Object newChecksum;
                try {
                    newChecksum = checksumGetter.invoke(null, checksumArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                StringDispatcher.checksum = (Integer) newChecksum;
            }

            StringDispatcher.lookupTables.add(new FallbackStringDecoder());
            StringDispatcher.lookupTables.add(new TableLookupDecoder());
            Collections.shuffle(StringDispatcher.handlers, new Random(StringDispatcher.seed));
            Collections.shuffle(StringDispatcher.lookupTables, new Random(StringDispatcher.seed));
        }
    }

    public static int getCodeTwo() {
        return 2;
    }

    private static String lookupHandlerString(String encoded, char key, char selector) throws Throwable {
        Method prepareMethod = StringDispatcher.class
                .getDeclaredMethod(NameDecoder.decodeTriple("", '\u00ff', '\u00a5',
                '\u0003'));
        Object[] prepareArgs = new Object[0];
        try {
            prepareMethod.invoke(null, prepareArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        fallback: {
            BaseDecoder handler;
            try {
                handler = StringDispatcher.handlers.get(selector);
            } catch (Exception e) {
                break fallback;
            }
            Method decodeMethod = BaseDecoder.class
                    .getMethod(NameDecoder.decodePair("", '\u000f', '\0'),
                    String.class, char.class);
            Object[] decodeArgs = {encoded, key};
            Object decoded;
            try {
                try {
                    decoded = decodeMethod.invoke(handler, decodeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                break fallback;
            }
            return (String) decoded;
        }
        // Lookup failed: run the integrity check and hand back an empty string.
        Method termGetter = StringDispatcher.class
                .getMethod(NameDecoder.decodeTriple("", '\u0003', '\u00f4', '\0'));
        Object[] termArgs = new Object[0];
        Object term;
        try {
            term = termGetter.invoke(null, termArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int sum = ((Integer) term).intValue() + StringDispatcher.baseOne;
        Method factorGetter = StringDispatcher.class
                .getMethod(NameDecoder.decodePair("",
                '(', '\u0001'));
        Object[] factorArgs = new Object[0];
        Object factor;
        try {
            factor = factorGetter.invoke(null, factorArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (sum * ((Integer) factor).intValue() % StringDispatcher.modulus != StringDispatcher.checksum) {
            StringDispatcher.multiplier = 61;
            Method checksumGetter = StringDispatcher.class
                    .getMethod(NameDecoder.decodePair("", '\u008e', '\u0001'));
            Object[] checksumArgs = new Object[0];
            Object newChecksum;
            try {
                newChecksum = checksumGetter.invoke(null, checksumArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            StringDispatcher.checksum = (Integer) newChecksum;
        }
        return "";
    }

    public static int getCodeOne() {
        return 1;
    }

    private static String lookupTableString(String encoded, char key, char extraKey, char selector) throws Throwable {
        Method prepareMethod = StringDispatcher.class
                .getDeclaredMethod(NameDecoder.decodeTriple("", '@', '\u0099',
                '\u0002'));
        Object[] prepareArgs = new Object[0];
        try {
            prepareMethod.invoke(null, prepareArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        TableDecoder table;
        try {
            table = StringDispatcher.lookupTables.get(selector);
        } catch (Exception e) {
            return "";
        }
        int currentMultiplier = StringDispatcher.multiplier;
        if ((StringDispatcher.baseOne + currentMultiplier) * currentMultiplier % StringDispatcher.modulus != StringDispatcher.checksum) {
            Method multiplierGetter = StringDispatcher.class
                    .getMethod(NameDecoder.decodePair("", '\u0087', '\0'));
            Object[] multiplierArgs = new Object[0];
            Object newMultiplier;
            try {
                newMultiplier = multiplierGetter.invoke(null, multiplierArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            StringDispatcher.multiplier = (Integer) newMultiplier;
            Method checksumGetter = StringDispatcher.class
                    .getMethod(NameDecoder.decodePair("", '#', '\0'));
            Object[] checksumArgs = new Object[0];
            Object newChecksum;
            try {
                newChecksum = checksumGetter.invoke(null, checksumArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            StringDispatcher.checksum = (Integer) newChecksum;
        }
        Method termGetter = StringDispatcher.class
                .getMethod(NameDecoder.decodePair("",
                '\u00ee', '\u0004'));
        Object[] termArgs = new Object[0];
        Object term;
        try {
            term = termGetter.invoke(null, termArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int sum = ((Integer) term).intValue() + StringDispatcher.baseOne;
        Method factorGetter = StringDispatcher.class
                .getMethod(NameDecoder.decodePair("", '\u00ca', '\u0002'));
        Object[] factorArgs = new Object[0];
        Object factor;
        try {
            factor = factorGetter.invoke(null, factorArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int check = sum * ((Integer) factor).intValue() % StringDispatcher.modulus;
        Method expectedGetter = StringDispatcher.class
                .getMethod(NameDecoder.decodeTriple("", '\u0082', 'p', '\0'));
        Object[] expectedArgs = new Object[0];
        Object expected;
        try {
            expected = expectedGetter.invoke(null, expectedArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (check != ((Integer) expected).intValue()) {
            Method multiplierGetter = StringDispatcher.class
                    .getMethod(NameDecoder.decodeTriple("", '\u009a', '\u000f',
                    '\u0003'));
            Object[] multiplierArgs = new Object[0];
            Object newMultiplier;
            try {
                newMultiplier = multiplierGetter.invoke(null, multiplierArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            StringDispatcher.multiplier = (Integer) newMultiplier;
            Method checksumGetter = StringDispatcher.class
                    .getMethod(NameDecoder.decodePair("", '\u00b9', '\u0005'));
            Object[] checksumArgs = new Object[0];
            Object newChecksum;
            try {
                newChecksum = checksumGetter.invoke(null, checksumArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            StringDispatcher.checksum = (Integer) newChecksum;
        }
        Method resolveMethod = TableDecoder.class
                .getMethod(NameDecoder.decodePair("", 's', '\0'),
                String.class, char.class, char.class);
        Object[] resolveArgs = {encoded, key, extraKey};
        Object resolved;
        try {
            try {
                resolved = resolveMethod.invoke(table, resolveArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Exception e) {
            return "";
        }
        return (String) resolved;
    }

    public static String decodeString(String encoded, char key, char selector) {
        try {
            int check = (StringDispatcher.multiplier + StringDispatcher.baseOne) * StringDispatcher.multiplier % StringDispatcher.modulus;
            int currentChecksum = StringDispatcher.checksum;
            if (check != currentChecksum) {
                Method multiplierGetter = StringDispatcher.class
                        .getMethod(NameDecoder.decodePair("", 'i', '\u0003'));
                Object[] multiplierArgs = new Object[0];
                Object newMultiplier;
                try {
                    newMultiplier = multiplierGetter.invoke(null, multiplierArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                StringDispatcher.multiplier = (Integer) newMultiplier;
                int currentMultiplier = StringDispatcher.multiplier;
                if (currentMultiplier * (StringDispatcher.baseOne + currentMultiplier) % StringDispatcher.modulus != 0) {
                    Method retryMultiplierGetter = StringDispatcher.class
                            .getMethod(NameDecoder.decodePair("",
                            '\u001f', '\0'));
                    Object[] retryMultiplierArgs = new Object[0];
                    Object retryMultiplier;
                    try {
                        retryMultiplier = retryMultiplierGetter.invoke(null, retryMultiplierArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    StringDispatcher.multiplier = (Integer) retryMultiplier;
                    Method retryChecksumGetter = StringDispatcher.class
                            .getMethod(NameDecoder.decodeTriple("", '[', '\u00e6',
                            '\u0001'));
                    Object[] retryChecksumArgs = new Object[0];
                    Object retryChecksum;
                    try {
                        retryChecksum = retryChecksumGetter.invoke(null, retryChecksumArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    StringDispatcher.checksum = (Integer) retryChecksum;
                }
                Method checksumGetter = StringDispatcher.class
                        .getMethod(NameDecoder.decodePair("", '\u008a',
                        '\u0004'));
                Object[] checksumArgs = new Object[0];
                Object newChecksum;
                try {
                    newChecksum = checksumGetter.invoke(null, checksumArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                StringDispatcher.checksum = (Integer) newChecksum;
            }

            Method lookupMethod = StringDispatcher.class
                    .getDeclaredMethod(NameDecoder.decodePair("", '\u00b8', '\u0004'),
                    String.class, char.class, char.class);
            Object[] lookupArgs = {encoded, key, selector};
            Object decoded;
            try {
                decoded = lookupMethod.invoke(null, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String result = (String) decoded;
            return result.intern();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String resolveString(String encoded, char key, char extraKey, char selector) throws Throwable {
        Method lookupMethod = StringDispatcher.class
                .getDeclaredMethod(NameDecoder.decodeTriple("",
                '\u00ab', '\u00e7', '\u0002'),
                String.class, char.class, char.class, char.class);
        Object[] lookupArgs = {encoded, key, extraKey, selector};
        Object decoded;
        try {
            decoded = lookupMethod.invoke(null, lookupArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return ((String) decoded).intern();
    }

    public static void setSeed(int newSeed) {
        try {
            int check = (StringDispatcher.multiplier + StringDispatcher.baseOne) * StringDispatcher.multiplier % StringDispatcher.modulus;
            int currentChecksum = StringDispatcher.checksum;
            if (check != currentChecksum) {
                StringDispatcher.multiplier = 26;
                Method checksumGetter = StringDispatcher.class
                        .getMethod(NameDecoder.decodeTriple("", 'X', 'u',
                        '\u0001'));
                Object[] checksumArgs = new Object[0];
                Object newChecksum;
                try {
                    newChecksum = checksumGetter.invoke(null, checksumArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                StringDispatcher.checksum = (Integer) newChecksum;
            }
            int currentMultiplier = StringDispatcher.multiplier;
            if (currentMultiplier * (StringDispatcher.baseOne + currentMultiplier) % StringDispatcher.modulus != 0) {
                StringDispatcher.multiplier = 81;
                Method checksumGetter = StringDispatcher.class
                        .getMethod(NameDecoder.decodePair("", '\u00a0', '\u0003'));
                Object[] checksumArgs = new Object[0];
                Object newChecksum;
                try {
                    newChecksum = checksumGetter.invoke(null, checksumArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                StringDispatcher.checksum = (Integer) newChecksum;
            }
            newSeed = (newSeed > 128 || newSeed < 0 ? 0 : newSeed);
            StringDispatcher.seed = newSeed;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int getBaseZero() {
        return 0;
    }

    public static int getLimit() {
        return 86;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
