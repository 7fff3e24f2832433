/*
 * Wraps a MatchResult; groupValues lists the whole match, then groups 1 through groupCount, so a
 * pattern with two groups gives three entries.
 */
package unnamed;

import java.util.regex.MatchResult;

public final class LinkHeader {
    public final MatchResult match;

    public LinkHeader(MatchResult match) {
        this.match = match;
    }

    public GroupList groupValues() {
        GroupList groups = new GroupList();
        for (int i = 0; i <= match.groupCount(); i++) groups.add(match.group(i) == null ? "" : match.group(i));
        return groups;
    }
}
