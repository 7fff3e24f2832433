package unnamed;

import java.util.ArrayList;

// A match's groups by number, "" for one that matched nothing.
public final class GroupList extends ArrayList<String> {}
