package unnamed;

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
}
