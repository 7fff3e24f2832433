/*
 * Tests NetworkState under Robolectric: a shadow ConnectivityManager supplies the active network
 * and each test reads state.networkType; Runnable::run makes the executor do its work on the
 * calling thread.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class NetworkTypeTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final NetworkState state = new NetworkState(Runnable::run);

    private void connect(int type, int subtype) {
        // A negative type passes null, so no active network is reported; otherwise
        // ShadowNetworkInfo builds a connected network of that type and subtype.
        NetworkInfo info = type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    private int typeNow() {
        // Runs the receiver's task directly rather than through a broadcast, so the type can be
        // read right after.
        new TaskRunner(new ReceiverHolder(3, state), 7, context).run();
        return state.networkType;
    }

    @Test
    public void connectivityChangeSetsTheType() {
        // This run precedes the broadcast; the test expects the broadcast's delivery to then set
        // 2, the value the table gives for Wi-Fi.
        new TaskRunner(state, 6, context).run();
        connect(ConnectivityManager.TYPE_WIFI, 0);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Robolectric delivers the broadcast through the main looper, so idle is needed before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, state.networkType);
    }

    @Test
    public void networkMapsToItsType() {
        // Network type, subtype (-1: no network) and the type expected: Wi-Fi, Ethernet, none, GPRS, UMTS, unknown, NR, Bluetooth.
        int[][] table = {{1, 0, 2}, {9, 0, 7}, {-1, 0, 1}, {0, 1, 3}, {0, 3, 4}, {0, 0, 6}, {0, 20, 9}, {7, 0, 8}};
        // Rows run in order on one state, so each must overwrite the last; e.g. {0, 20, 9}: type 0
        // with subtype 20 must read 9.
        for (int[] row : table) {
            connect(row[0], row[1]);
            assertEquals(row[2], typeNow());
        }
    }

    @Test
    public void fourGShownAsFiveGIsFiveG() {
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        connect(ConnectivityManager.TYPE_MOBILE, 13);
        // With no override the connection reads 5; changing only the display info to NR NSA must
        // give 9, the value PhoneStateListener sets for that override.
        telephony.setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(13, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE));
        assertEquals(5, typeNow());
        telephony.setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(13, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA));
        assertEquals(9, typeNow());
    }
}
