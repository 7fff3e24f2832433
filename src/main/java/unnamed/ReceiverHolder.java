/*
 * A BroadcastReceiver whose onReceive hands a TaskRunner built from itself, kind 7 and the context
 * to the owner's executor; owner must be a NetworkState or the cast throws ClassCastException.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReceiverHolder extends BroadcastReceiver {
    public final Object owner;

    public ReceiverHolder(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((NetworkState) owner).executor.execute(new TaskRunner(this, 7, context));
    }
}
