/*
 * Turns one playlist line into its proxied form through MeuNetModule.toProxyUrl; relative lines
 * such as b.ts come back unchanged.
 */
package unnamed;

import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Rewrites a playlist line so that its absolute links go through the proxy.
public final class Escaper {
    private static final Pattern URI_ATTRIBUTE = Pattern.compile("URI=\"(https?://[^\"]*)\"");
    public final MeuNetModule module;

    public Escaper(MeuNetModule module, int kind) {
        this.module = module;
    }

    public String apply(Object element) {
        String line = element.toString();
        if (line.startsWith("#")) return URI_ATTRIBUTE.matcher(line).replaceAll(m -> Matcher.quoteReplacement("URI=\"" + proxied(m.group(1)) + "\""));
        return line.startsWith("http://") || line.startsWith("https://") ? proxied(line.trim()) : line;
    }

    private String proxied(String link) {
        return module.toProxyUrl(new HttpUrl(URI.create(link)));
    }
}
