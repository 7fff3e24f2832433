/*
 * Points at one PlayerHolder, and through it at a Config.
 */
package unnamed;

public final class SessionHolder {
    public final PlayerHolder playerHolder;

    public SessionHolder(PlayerHolder playerHolder) {
        this.playerHolder = playerHolder;
    }
}
