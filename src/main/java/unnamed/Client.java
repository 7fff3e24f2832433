/*
 * Redirect flags, both true by default; HttpCall applies followRedirects to each connection.
 */
package unnamed;

public final class Client {
    public boolean followRedirects = true;
    public boolean followSslRedirects = true;
}
