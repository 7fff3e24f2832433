package unnamed;

import java.util.regex.Matcher;

public final class RegexUtils {
    // The first match in input at or after from, or null.
    public static LinkHeader match(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new LinkHeader(matcher.toMatchResult()) : null;
    }
}
