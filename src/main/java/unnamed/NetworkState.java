/*
 * Keeps a network type number that listeners overwrite, and the executor on which ReceiverHolder
 * runs its tasks.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import java.util.concurrent.Executor;

public final class NetworkState {
    public final Executor executor;
    public int networkType;

    public NetworkState(Executor executor) {
        this.executor = executor;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    // Tells whether a 4G network shows as 5G.
    public static final class PhoneStateListener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
        public final NetworkState state;

        public PhoneStateListener(NetworkState state) {
            this.state = state;
        }

        @Override
        public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
            int override = info.getOverrideNetworkType();
            // An NR NSA or NR advanced override gives 9; any other override, including none, gives
            // 5, whatever value was stored before.
            state.setNetworkType(override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED ? 9 : 5);
        }
    }
}
