/*
 * Text helpers that each turn the CharSequence into a String before working on it.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class StringUtils {
    // Splits at each of the delimiters, keeping empty parts.
    public static List<String> split(CharSequence text, String[] delimiters) {
        // Quoting makes each delimiter literal, so {".", "|"} becomes \Q.\E|\Q|\E and splits a.b|c
        // into a, b and c.
        String any = Arrays.stream(delimiters).map(Pattern::quote).collect(Collectors.joining("|"));
        return Arrays.asList(Pattern.compile(any).split(text, -1));
    }

    public static int indexOf(CharSequence text, char c, int start, int flags) {
        // Gives -1 when c is absent or start is past the end; a negative start counts as 0.
        return text.toString().indexOf(c, start);
    }

    public static CharSequence trim(CharSequence text) {
        return text.toString().trim();
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        if (!ignoreCase) return text.toString().contains(other);
        // Lowercases both sides in the root locale, so the device locale cannot change the result.
        return text.toString().toLowerCase(Locale.ROOT).contains(other.toString().toLowerCase(Locale.ROOT));
    }
}
