/*
 * A callback that takes one Typeface; CallbackJobsTest implements it with a method reference.
 */
package unnamed;

import android.graphics.Typeface;

public interface FontTarget {
    void applyTypeface(Typeface typeface);
}
