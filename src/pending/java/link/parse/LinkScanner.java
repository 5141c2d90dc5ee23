package link.parse;

public class LinkScanner {

	/**
	 * Scans a link destination, either enclosed in angle brackets or raw.
	 *
	 * @param input the input to scan
	 * @param start the starting position
	 * @return the position after the destination, or -1 if none is found
	 */
	public static int parseDestination(CharSequence input, int start) {
		// Kept for the raw branch, which scans from the original start position.
		int startCharacter = start;
		int length = input.length();
		if (start >= length) {
			return -1;
		}

		char firstChar = input.charAt(start);
		boolean leadingAngle = firstChar == '<';
		if (leadingAngle) {
			start++;
			while (true) {
				if (start >= length) {
					return -1;
				}
				// Inside angle brackets a newline or a second unescaped '<' rejects the
				// destination. On success the position past '>' is returned, so "<a>" from 0 gives
				// 3.
				switch (input.charAt(start)) {
				case '\n':
				case '<':
					return -1;
				case '>':
					return start + 1;
				// A backslash skips the next character only when it is escapable, so "\>" does not
				// close the brackets.
				case '\\':
					if (CharEscapes.isEscapable(input, start + 1)) {
						start++;
					}
					break;
				default:
					break;
				}
				start++;
			}

		} else {
			return scanRawDestination(input, startCharacter);
		}
	}

	/**
	 * Finds the closing bracket of a link label, skipping escaped characters.
	 *
	 * @param input the input to scan
	 * @param start the starting position
	 * @return the position of ']', -1 if a '[' comes first, or the input length if none is found
	 */
	public static int findLabelEnd(CharSequence input, int start) {
		// Callers must tell a ']' at some index from the input length returned when no ']' is
		// found.
		while (start < input.length()) {
			switch (input.charAt(start)) {
			case '\\':
				if (CharEscapes.isEscapable(input, start + 1)) {
					start++;
				}
				break;
			case '[':
				return -1;
			case ']':
				return start;
			default:
				break;
			}
			start++;
		}
		return input.length();
	}

	/**
	 * Scans a link destination that is not enclosed in angle brackets, allowing balanced
	 * parentheses up to a nesting depth of 32.
	 *
	 * @param input the input to scan
	 * @param start the starting position
	 * @return the end position of the destination, or -1 if it is empty or malformed
	 */
	public static int scanRawDestination(CharSequence input, int start) {
		int startCharacter = start;
		int length = input.length();
		int nesting = 0;

		while (start < length) {
			char curr = input.charAt(start);
			// Character.MIN_VALUE is NUL. NUL or a space ends the destination, and ending on the
			// first character yields -1.
			if (curr == Character.MIN_VALUE || curr == ' ') {
				return start == startCharacter ? -1 : start;
			}
			switch (curr) {
			case '\\':
				int next = start + 1;
				if (CharEscapes.isEscapable(input, next)) {
					start++;
				}
				break;
			case '(':
				nesting++;
				// The 33rd open parenthesis rejects the whole destination.
				if (nesting > 32) {
					return -1;
				}
				break;
			case ')':
				// A ')' with no open '(' ends the destination and is not consumed.
				if (nesting == 0) {
					return start;
				}
				nesting--;
				break;
			default:
				if (Character.isISOControl(curr)) {
					return start == startCharacter ? -1 : start;
				}
			}
			start++;
		}

		// Running off the end returns the length, even with parentheses still open.
		return input.length();
	}

	/**
	 * Scans a link title enclosed in double quotes, single quotes or parentheses.
	 *
	 * @param input the link string containing a possible title
	 * @param start the starting position
	 * @return -1 if no title is present (or malformed), otherwise the position after the title
	 */
	public static int parseTitle(CharSequence input, int start) {
		int length = input.length();
		if (start >= length) {
			return -1;
		}
		char startDelimiter = input.charAt(start);
		char endDelimiter;
		switch (startDelimiter) {
		case '"':
		case '\'':
			endDelimiter = startDelimiter;
			break;
		case '(':
			endDelimiter = ')';
			break;
		default:
			return -1;
		}
		int end = findTitleEnd(input, start + 1, endDelimiter);
		if (end == -1) {
			return -1;
		}
		// findTitleEnd returns the length when nothing closes, so the character is checked before
		// accepting.
		if (end < input.length() && input.charAt(end) == endDelimiter) {
			return end + 1;
		}
		return -1;
	}

	/**
	 * Finds the closing delimiter of a title, skipping escaped characters.
	 *
	 * @param input the input string to scan
	 * @param start where the search should start
	 * @param endDelimiter the closing delimiter to look for
	 * @return the position of the delimiter, -1 if an unescaped '(' appears inside a
	 *         parenthesized title, or the input length if no delimiter is found
	 */
	public static int findTitleEnd(CharSequence input, int start, char endDelimiter) {
		for (int i = start, n = input.length(); i < n; i++) {
			char c = input.charAt(i);
			if (c == '\\' && CharEscapes.isEscapable(input, i + 1)) {
				i++;
			} else if (c == endDelimiter) {
				return i;
			} else if (endDelimiter == ')' && c == '(') {
				return -1;
			}
		}
		return input.length();
	}

}
