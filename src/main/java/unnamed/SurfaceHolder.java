/*
 * Holds the current SurfaceTexture and its Surface, plus the players that PlayerJobsTest expects
 * to get each new Surface.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SurfaceHolder {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<PlayerHolder> listeners = new CopyOnWriteArrayList<PlayerHolder>();
}
