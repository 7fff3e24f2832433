package unnamed;

import java.util.ArrayList;

import kotlin.Pair;

public final class Headers extends ArrayList<Pair<String, String>> {
    // The first value of the named header, whatever its case, or null.
    public String get(String name) {
        for (Pair<String, String> header : this) if (header.getFirst().equalsIgnoreCase(name)) return header.getSecond();
        return null;
    }
}
