/*
 * Points at one Config; SurfaceHolder and SessionHolder reach players through it.
 */
package unnamed;

public final class PlayerHolder {
    public final Config config;

    public PlayerHolder(Config config) {
        this.config = config;
    }
}
