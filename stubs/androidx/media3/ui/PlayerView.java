// Stand-in for Media3's PlayerView: an ImageView that shows a bitmap.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class PlayerView extends ImageView {
    public PlayerView(Context context) {
        super(context);
    }

    public static void a(PlayerView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
