package unnamed;

import java.util.Arrays;
import java.util.Iterator;

// The lines of a text; one that ends in a line break has a last, empty line.
public final class LineIterator implements Iterator<String> {
    private final Iterator<String> lines;

    public LineIterator(String text) {
        lines = Arrays.asList(text.split("\\r\\n|\\n|\\r", -1)).iterator();
    }

    @Override
    public boolean hasNext() {
        return lines.hasNext();
    }

    @Override
    public String next() {
        return lines.next();
    }
}
