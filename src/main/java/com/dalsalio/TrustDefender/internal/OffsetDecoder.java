package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OffsetDecoder extends DecoderBase {

	public static int state = 37;
	public static int increment = 1;
	public static int expected;
	public static int modulus = 2;

	public static int b042EЮЮ042E042EЮ() {
		return 0;
	}

	public static int bЮ042EЮ042E042EЮ() {
		return 2;
	}

	public static int bЮЮЮ042E042EЮ() {
		return 74;
	}

	// Method names are resolved at runtime through NameDecoder.
	@Override
	public String transformString(
		String inputStr,
		char seedInit,
		char skew)
	{
		try {
			int[] plainChars = new int[inputStr.length()];
			int idx = -0 + 0 * 1;
			CharStream cs = new CharStream(inputStr);

			while (true) {
				Method hasMoreMethod = CharStream.class.getMethod(NameDecoder.decodeWithOffset("", '\u00d6', 'T', '\u0003'), new Class[]{});
				Object hasMore = hasMoreMethod.invoke(cs, new Object[]{});

				if (!(Boolean)hasMore) {
					break;
				}

				Method nextMethod = CharStream.class.getMethod(NameDecoder.decodeWithOffset("", 'Z', '<', '\0'), new Class[]{});
				Object nextValue = nextMethod.invoke(cs, new Object[]{});

				Method codecLookupMethod = CodecBase.class.getMethod(NameDecoder.decode("", '.', '\u0003'), new Class[]{int.class});
				Object codecObject = codecLookupMethod.invoke(null, new Object[]{Integer.valueOf( (((Integer)nextValue).intValue()))});

				CodecBase decoder = (CodecBase)codecObject;

				Method codeMethod = CodecBase.class.getMethod(NameDecoder.decode("", '\u00fa', '\u0002'), new Class[]{int.class});
				Object codeValue = codeMethod.invoke(decoder, new Object[]{Integer.valueOf( (((Integer)nextValue).intValue()))});

				int codedChar = ((Integer)codeValue).intValue();
				int temp = codedChar - idx - skew - seedInit;

				Method mapMethod = CodecBase.class.getMethod(NameDecoder.decodeWithOffset("", 'u', '\u00cb', '\u0001'), new Class[]{int.class});
				Object mappedValue = mapMethod.invoke(decoder, new Object[]{temp});

				temp = ((Integer)mappedValue).intValue();

				plainChars[idx++] = temp;
			}
			String result = new String(plainChars, 0, idx);
			int check = state * (state + increment);

			Method divisorMethod = OffsetDecoder.class.getMethod(NameDecoder.decode("", '>', '\u0005'), new Class[]{});
			Object divisor = divisorMethod.invoke(null, new Object[]{});

			if (check % ((Integer)divisor).intValue() == expected) {
				return result;
			}

			// Rotates the static state before returning the decoded string.
			check = state * (state + increment) % modulus;

			Method compareMethod = OffsetDecoder.class.getMethod(NameDecoder.decodeWithOffset("", 'I', '\u00c8', '\u0001'), new Class[]{});
			Object compareValue = compareMethod.invoke(null, new Object[]{});

			if (check != ((Integer)compareValue).intValue()) {
				Method resetMethod = OffsetDecoder.class.getMethod(NameDecoder.decodeWithOffset("", '\u0085', '.', '\u0002'), new Class[]{});
				Object resetValue = resetMethod.invoke(null, new Object[]{});

				state = ((Integer)resetValue).intValue();
				expected = 63;
			}

			Method stateMethod = OffsetDecoder.class.getMethod(NameDecoder.decodeWithOffset("", 'j', '\u000b', '\u0002'), new Class[]{});
			Object stateValue = stateMethod.invoke(null, new Object[]{});

			state = ((Integer)stateValue).intValue();

			Method expectedMethod = OffsetDecoder.class.getMethod(NameDecoder.decode("", '\u00f6', '\u0004'), new Class[]{});
			Object expectedValue = expectedMethod.invoke(null, new Object[]{});

			expected = ((Integer)expectedValue).intValue();
			return result;
		} catch (InvocationTargetException e) {
			throw sneakyThrow(e.getCause());
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

    public static int lastValue;
    public static int modulusBase = 2;
    public static int mixFactor = 63;
    public static int modulusStep = 1;

    public static int constantFiftySeven() {
        return 57;
    }

    @Override
    public String decodeString(String value, char key) {
        try {
            int[] buffer = new int[value.length()];
            StringCursor cursor = new StringCursor(value);
            int size = 0;

            // Members are resolved reflectively by encoded name.
            while (true) {
                Method hasMoreMethod = StringCursor.class
                        .getMethod(MemberNameDecoder.resolveWithTwoKeys("", '\u00f5', '\u0003'));
                if (!(Boolean) invoke(hasMoreMethod, cursor)) {
                    return new String(buffer, 0, size);
                }

                Method nextMethod = StringCursor.class
                        .getMethod(MemberNameDecoder.resolveWithThreeKeys("", ' ', '#', '\u0001'));
                int spanStart = (Integer) invoke(nextMethod, cursor);

                Method rangeMethod = CharRange.class
                        .getMethod(MemberNameDecoder.resolveWithThreeKeys("", '\u00db', '\u00cb',
                        '\u0003'), int.class);
                CharRange range = (CharRange) invoke(rangeMethod, null, spanStart);

                Method offsetMethod = CharRange.class
                        .getMethod(MemberNameDecoder.resolveWithTwoKeys("", '\u00b9', '\0'), int.class);
                int offset = (Integer) invoke(offsetMethod, range, spanStart);

                int decoded = offset + (key + size);

                Method expandMethod = CharRange.class
                        .getMethod(MemberNameDecoder.resolveWithTwoKeys("", '\u0085', '\u0005'), int.class);
                int remainder = (Integer) invoke(expandMethod, range, decoded);

                // Counter bookkeeping; does not affect the decoded text.
                int current = mixFactor;
                if ((modulusStep + current) * current % modulusBase != lastValue) {
                    mixFactor = 39;
                    lastValue = 60;
                }

                buffer[size] = remainder;
                size++;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Object invoke(Method method, Object target, Object... args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
