/*
 * Static string helpers that accept null: empty checks, counting substrings, finding any character
 * from a set, and matching a string against a list. countMatches builds on indexOf, and the
 * CharSequence form of containsAny turns its search set into a char array before calling the
 * char[] form.
 */
package app.text;

public final class StringUtils {
    public static final int INDEX_NOT_FOUND = -1;

    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * A null search sequence returns false before toCharArray2 is called.
     */
    public static boolean containsAny(final CharSequence seq, final CharSequence searchSeq) {
        if (searchSeq == null) {
            return false;
        }
        return containsAny(seq, toCharArray2(searchSeq));
    }

    public static boolean isEmpty(final char[] array) {
        return array == null || array.length == 0;
    }
    /**
     * Counts non-overlapping matches by jumping past each one: "aaaa" with "aa" finds index 0,
     * then 2, so it returns 2, not 3.
     */
    public static int countMatches(final CharSequence str, final CharSequence sub) {
        if (isEmpty(str) || isEmpty(sub)) {
            return 0;
        }
        int count = 0;
        int idx = 0;
        while ((idx = indexOf(str, sub, idx)) != INDEX_NOT_FOUND) {
            count++;
            idx += sub.length();
        }
        return count;
    }

    /**
     * A String is copied with toCharArray; any other CharSequence is copied one char at a time.
     */
    public static char[] toCharArray2(final CharSequence cs) {
        if (cs instanceof String) {
            return ((String) cs).toCharArray();
        }
        final int sz = cs.length();
        final char[] array = new char[cs.length()];
        for (int i = 0; i < sz; i++) {
            array[i] = cs.charAt(i);
        }
        return array;
    }
    /**
     * A high surrogate counts as a match only if the next search char equals the next input char,
     * or it is the last search char, so a surrogate pair matches as a whole.
     */
    public static boolean containsAny(final CharSequence cs, final char[] searchChars) {
        if (isEmpty(cs) || isEmpty(searchChars)) {
            return false;
        }
        final int csLength = cs.length();
        final int searchLength = searchChars.length;
        final int csLast = csLength - 1;
        final int searchLast = searchLength - 1;
        for (int i = 0; i < csLength; i++) {
            final char ch = cs.charAt(i);
            for (int j = 0; j < searchLength; j++) {
                if (searchChars[j] == ch) {
                    if (!Character.isHighSurrogate(ch)) {
                        return true;
                    }
                    if (j == searchLast) {
                        return true;
                    }
                    if (i < csLast
                            && searchChars[j + 1] == cs.charAt(i + 1)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean equalsAny(final CharSequence string, final CharSequence[] searchStrings) {
        // Two nulls count as a match; once found is true, || stops calling equals, so a null
        // element after a match does not throw.
        boolean found = string == null && searchStrings == null;
        if (searchStrings != null) {
            for (final CharSequence next : searchStrings) {
                found = found || next.equals(string);
            }
        }
        return found;
    }

    /**
     * Both arguments are turned into Strings; a start past the end returns -1, and a null argument
     * throws.
     */
    public static int indexOf(final CharSequence cs, final CharSequence searchChar, final int start) {
        return  cs.toString().indexOf(searchChar.toString(),start);
    }
}
