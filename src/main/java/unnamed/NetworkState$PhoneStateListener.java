package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

// Tells whether a 4G network shows as 5G.
public final class NetworkState$PhoneStateListener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkState state;

    public NetworkState$PhoneStateListener(NetworkState state) {
        this.state = state;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        state.setNetworkType(override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED ? 9 : 5);
    }
}
