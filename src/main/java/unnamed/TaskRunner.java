/*
 * Runs one of 22 numbered kinds of small job, plus a default, each casting the shared target and
 * payload to the types its branch expects. The largest job is a local HTTP proxy. Kind 3 accepts
 * sockets and queues a kind 4 runner for each connection on the module's executor. Kind 4 decodes
 * the upstream URL from the request path, fetches it with redirects off, and rewrites playlists
 * and Location headers into proxy form. Kind 6 registers a connectivity receiver, and kind 7 maps
 * the active network to an integer code on NetworkState. Kind 21 starts a thread that runs the
 * default branch to release a wake lock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Surface;

import androidx.media3.ui.PlayerView;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.common.futures.SimpleSettableFuture;
import com.facebook.react.modules.statusbar.StatusBarModule;
import com.facebook.react.runtime.ReactHostImpl;

import io.github.expo.modules.v2.react.ReactJSScheduler;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import kotlin.Pair;

// Runs one of several small tasks, chosen by kind, on a target and a payload.
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 21 have their own case, and any other value,
     * including the 22 that kind 21 creates, reaches the default wake lock branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so a kind paired with the wrong target or payload
     * fails with ClassCastException, which run rethrows.
     */
    public final Object target;
    public final Object payload;

    /**
     * The argument order (target, kind, payload) differs from the field order, so callers such as
     * new TaskRunner(mod, 4, socket) pass the target first.
     */
    public TaskRunner(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Used only by kind 20. It builds a send token from the collector's current register entry and
     * sends it with id 1020 and a kind 4 CallbackTask that carries the same lock holder.
     */
    private final void sendCountersEvent() {
        SessionHolder sessionHolder = (SessionHolder) target;
        LockHolder lockHolder = (LockHolder) payload;
        // Acquiring the monitor makes the latest counter values visible here.
        synchronized (lockHolder) {}
        FillLayer fillLayer = sessionHolder.playerHolder.config.eventCollector;
        SendToken sendToken = fillLayer.createToken((ConstructRegister) fillLayer.registerQueue.current);
        fillLayer.send(sendToken, 1020, new CallbackTask(sendToken, lockHolder, 4));
    }

    @Override
    public final void run() {
        // The whole switch sits in one try, so any throwable, including checked IOException from
        // the proxy branch, leaves run unchanged through sneakyThrow.
        try {
            switch (kind) {
                case 0: {
                    ConnectionNotifier notifier = (ConnectionNotifier) target;
                    ConnectionEvent connectionEvent = (ConnectionEvent) payload;
                    notifier.callback.onConnectionEvent(connectionEvent);
                    break;
                }

                case 1: {
                    ((RequestConsumer) target).accept((Request) payload);
                    break;
                }

                case 2: {
                    // Hands the future and the callable to the message queue's static helper,
                    // which sets the future from the callable.
                    MessageQueueThreadImpl.a((SimpleSettableFuture) target, (Callable) payload);
                    break;
                }

                case 3: {
                    ServerSocket server = (ServerSocket) target;
                    MeuNetModule mod = (MeuNetModule) payload;
                    // Each accepted socket becomes a separate kind 4 runner on the module
                    // executor, so this loop never blocks on a slow client. The loop ends only
                    // when accept throws IOException, for example after the server socket is
                    // closed.
                    while (true) {
                        try { Socket socket = server.accept(); mod.executor.execute(new TaskRunner(mod, 4, socket)); }
                        catch (IOException e) { break; }
                    }
                    break;
                }

                case 4: {
                    MeuNetModule mod = (MeuNetModule) target;
                    Socket client = (Socket) payload;
                    // Each early break handle jumps past the try blocks to client.close below, so
                    // a malformed request still closes the socket without writing any reply.
                    handle: {
                        try {
                            try {
                                // Reads time out after 60000 ms, so a stalled client makes
                                // readLine throw inside the try below. That leads to a 502 attempt
                                // and then close.
                                client.setSoTimeout(60000);
                                BufferedInputStream in = new BufferedInputStream(client.getInputStream());
                                OutputStream out = client.getOutputStream();
                                String firstLine = MeuNetModule.readLine(in);
                                // A null line means the stream ended before a request line
                                // arrived.
                                if (firstLine == null) break handle;
                                // A request line such as "GET /https/host/live/a.m3u8 HTTP/1.1"
                                // splits into three tokens. With fewer than two tokens there is no
                                // path, and the connection is dropped.
                                List<String> tokens = StringUtils.split(firstLine, new String[]{" "});
                                if (tokens.size() < 2) break handle;
                                String method = tokens.get(0).toUpperCase(Locale.ROOT);
                                ArrayList<Pair<String, String>> rawHeaders = new ArrayList<Pair<String, String>>();
                                // Header lines are collected until a blank line or the end of the
                                // stream. Requiring ci > 0 skips lines that have no colon or that
                                // start with one, and both name and value are trimmed.
                                while (true) {
                                    String line = MeuNetModule.readLine(in);
                                    if (line == null || line.length() == 0) break;
                                    int ci = StringUtils.indexOf(line, ':', 0, 6);
                                    if (ci > 0) rawHeaders.add(new Pair(StringUtils.trim(line.substring(0, ci)).toString(), StringUtils.trim(line.substring(ci + 1)).toString()));
                                }
                                // The path carries the upstream target: "/https/host/live/a.m3u8"
                                // gives groups "https", "host" and "/live/a.m3u8". A scheme other
                                // than http or https, or a missing host, gives null and a 400.
                                LinkHeader proxyMatch = RegexUtils.match(Pattern.compile("^/(https?)/([^/]+)(/.*)?$").matcher(tokens.get(1)), 0, tokens.get(1));
                                if (proxyMatch == null) { MeuNetModule.writeError(out, 400, "Bad Request"); break handle; }
                                // Only GET and HEAD are proxied. Any other method gets 400 even
                                // when the path matched.
                                if (!method.equals("GET") && !method.equals("HEAD")) { MeuNetModule.writeError(out, 400, "Bad Request"); break handle; }
                                String scheme = proxyMatch.groupValues().get(1), host = proxyMatch.groupValues().get(2);
                                String path = proxyMatch.groupValues().get(3);
                                String actualUrl = scheme + "://" + host + (path.length() == 0 ? "/" : path);
                                WrappedBuilder nativeReq = new WrappedBuilder(3);
                                nativeReq.url(actualUrl);
                                // Client headers are forwarded unless their lowercased name is in
                                // skippedHeaders. The same set filters the response headers below.
                                for (Pair<String, String> h : rawHeaders) {
                                    if (!mod.skippedHeaders.contains(h.getFirst().toLowerCase(Locale.ROOT))) nativeReq.addHeader(h.getFirst(), h.getSecond());
                                }
                                nativeReq.method(method, null);
                                Client proxyClient = mod.createClient(mod.clientKind, mod.clientVariant).newBuilder();
                                // With redirects off, a 3xx reaches this code, and its Location is
                                // rewritten below, so the client's next request also goes through
                                // the proxy.
                                proxyClient.followRedirects = false; proxyClient.followSslRedirects = false;
                                ClientConfig clientConfig = new ClientConfig(proxyClient);
                                Log.d("MeuNet", "proxy " + method + " " + proxyMatch.groupValues().get(2) + " [" + mod.clientKind + "/" + mod.clientVariant + "]");
                                RequestBody req = nativeReq.build();
                                // The upstream call runs synchronously on this worker thread. A
                                // network failure thrown here reaches the Exception catch and
                                // becomes a 502.
                                HttpCall call = new HttpCall(clientConfig, req, false);
                                Response resp = call.execute();
                                try {
                                    // Treats the response as a playlist when Content-Type contains
                                    // "mpegurl", ignoring case (for example
                                    // "application/vnd.apple.mpegurl"), or when the final URL path
                                    // ends in ".m3u8". A missing header counts as "".
                                    String contentType = resp.headers.get("Content-Type"); if (contentType == null) contentType = ""; boolean isPlaylist = StringUtils.contains(contentType, "mpegurl", true) || TextUtils.endsWith(resp.request.url.encodedPath(), ".m3u8", true);
                                    // An empty reason phrase becomes "OK", so a bare 200 is sent
                                    // as "HTTP/1.1 200 OK".
                                    String statusLine = "HTTP/1.1 " + resp.code + " " + (resp.message.length() == 0 ? "OK" : resp.message) + "\r\n";
                                    StringBuilder sb = new StringBuilder(statusLine);
                                    for (Pair<String, String> h : resp.headers) {
                                        String lname = h.getFirst().toLowerCase(Locale.ROOT);
                                        // Upstream Content-Length and Content-Encoding are never
                                        // copied. Both branches below decide length from what this
                                        // proxy actually writes.
                                        if (!mod.skippedHeaders.contains(lname) && !lname.equals("content-length") && !lname.equals("content-encoding")) {
                                            if (lname.equals("location")) {
                                                // Location is resolved against the request URL, so a
                                                // relative "../b.m3u8" becomes absolute before
                                                // toProxyUrl maps it into "/scheme/host/path" form.
                                                // If it cannot be resolved, the raw value passes
                                                // through.
                                                HttpUrl locUrl = resp.request.url.resolve(h.getSecond());
                                                sb.append("Location: ");
                                                sb.append(locUrl != null ? mod.toProxyUrl(locUrl) : h.getSecond());
                                                sb.append("\r\n");
                                            }
                                            else {
                                                sb.append(h.getFirst());
                                                sb.append(": ");
                                                sb.append(h.getSecond());
                                                sb.append("\r\n");
                                            }
                                        }
                                    }
                                    // Only successful GET playlists are rewritten. HEAD requests,
                                    // error statuses and other content go to the streaming branch.
                                    if (isPlaylist && resp.isSuccessful() && method.equals("GET")) {
                                        // The whole playlist is read into memory as a string
                                        // before rewriting.
                                        String raw = resp.body.string();
                                        Escaper lineRewriter = new Escaper(mod, 1);
                                        // Join the body's lines again, passing each through the line rewriter.
                                        StringBuilder joined = new StringBuilder();
                                        Iterator lines = new LineIterator(raw);
                                        int count = 0;
                                        while (lines.hasNext()) {
                                            Object line = lines.next();
                                            count++;
                                            // The separator goes only between lines, so "a\nb\n"
                                            // style input is rejoined without a trailing newline,
                                            // and the length below matches the joined text.
                                            if (count > 1) joined.append("\n");
                                            JoinUtils.appendElement(joined, line, lineRewriter);
                                        }
                                        String rewritten = joined.toString();
                                        byte[] raw2 = rewritten.getBytes(Charsets.DEFAULT);
                                        // Content-Length comes from the encoded byte array rather
                                        // than the character count, so multibyte characters are
                                        // counted correctly. Connection: close limits each socket
                                        // to one exchange.
                                        sb.append("Content-Length: " + raw2.length + "\r\nConnection: close\r\n\r\n");
                                        byte[] hdrBytes = sb.toString().getBytes(Charsets.DEFAULT);
                                        out.write(hdrBytes); out.write(raw2);
                                    } else {
                                        // A response with no body gets length -1, so no
                                        // Content-Length is written.
                                        ResponseBody b = resp.body; long len = (b != null) ? b.contentLength() : -1L;
                                        // Content-Length is sent only when the body length is
                                        // known and upstream sent no Content-Encoding header.
                                        // Otherwise the client reads until the connection closes.
                                        if (len >= 0L) { String ce = resp.headers.get("Content-Encoding"); if (ce == null) sb.append("Content-Length: " + len + "\r\n"); }
                                        sb.append("Connection: close\r\n\r\n");
                                        byte[] hb = sb.toString().getBytes(Charsets.DEFAULT); out.write(hb);
                                        // HEAD gets headers only. The GET body is copied in
                                        // 32768-byte chunks straight to the socket.
                                        if (method.equals("GET")) { ResponseBody body = resp.body; if (body != null) StreamCopier.copy(body.byteStream(), out, 32768); }
                                    }
                                    out.flush();
                                } catch (Throwable th) { Closeables.closeFinally(resp, th); throw th; }
                                resp.close();
                            } catch (Exception e) {
                                // Any Exception from parsing, the upstream call or writing leads
                                // to a 502 attempt. If the socket is already unusable, that second
                                // failure is ignored.
                                try { MeuNetModule.writeError(client.getOutputStream(), 502, "Bad Gateway"); } catch (Exception e2) {}
                            }
                        } catch (Throwable failure) {
                            // Only non-Exception throwables reach here. The client is closed with
                            // the failure kept as primary, and the failure propagates out of run.
                            Closeables.closeFinally(client, failure);
                            throw failure;
                        }
                    }
                    // Reached on success, after every break handle, and after the 502 path.
                    client.close();
                    break;
                }

                case 5: {
                    Listener listener = (Listener) target;
                    SettingsEvent settingsEvent = (SettingsEvent) payload;
                    listener.onSettingsEvent(settingsEvent);
                    break;
                }

                case 6: {
                    NetworkState state = (NetworkState) target;
                    Context context = (Context) payload;
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    // The receiver is a kind 3 ReceiverHolder that owns this NetworkState, and it
                    // is registered for connectivity change broadcasts.
                    context.registerReceiver(new ReceiverHolder(3, state), filter);
                    break;
                }

                case 7: {
                    ReceiverHolder holder = (ReceiverHolder) target;
                    Context context = (Context) payload;
                    NetworkState state = (NetworkState) holder.owner;
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                    // The code starts at 4 and is overwritten on every path. With no connectivity
                    // service or a SecurityException it is 0; with no active or unconnected
                    // network, 1; Wi-Fi and IWLAN, 2; GPRS or EDGE, 3; the listed mobile subtypes,
                    // 4; LTE or WiMAX, 5; other mobile subtypes, 6; Ethernet, 7; any other type,
                    // 8.
                    int sd = 4;
                    if (cm != null) {
                        try {
                            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

                            if (networkInfo == null || !networkInfo.isConnected()) sd = 1;
                            else {
                                int type = networkInfo.getType();
                                if (type != ConnectivityManager.TYPE_WIMAX) {
                                    if (type != ConnectivityManager.TYPE_ETHERNET) {
                                        if (type != ConnectivityManager.TYPE_MOBILE && type != ConnectivityManager.TYPE_MOBILE_DUN && type != ConnectivityManager.TYPE_MOBILE_HIPRI) {
                                            if (type == ConnectivityManager.TYPE_WIFI) {
                                                sd = 2;
                                            }
                                            else {
                                                sd = 8;
                                            }
                                        }
                                        else {
                                            int subtype = networkInfo.getSubtype();
                                            switch (subtype) {
                                                case TelephonyManager.NETWORK_TYPE_GPRS: case TelephonyManager.NETWORK_TYPE_EDGE: sd = 3;
                                                    break;
                                                case TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_1xRTT,
                                                    TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_EVDO_B,
                                                    TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA: sd = 4;
                                                    break;
                                                case TelephonyManager.NETWORK_TYPE_LTE: sd = 5;
                                                    break;
                                                case TelephonyManager.NETWORK_TYPE_IWLAN: sd = 2;
                                                    break;
                                                // NR gives 9 only on API 29 and later, otherwise 0.
                                                case TelephonyManager.NETWORK_TYPE_NR: sd = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 9 : 0;
                                                    break;
                                                default: sd = 6;
                                            }
                                        }
                                    } else sd = 7;
                                } else sd = 5;
                            }
                        } catch (SecurityException e) {
                            // getActiveNetworkInfo can throw SecurityException, for example
                            // without network state permission, and that maps to 0.
                            sd = 0;
                        }
                    } else sd = 0;
                    // On API 31 and later a code of 5 is not stored here. Instead a listener bound
                    // to state is registered on the state's executor and then unregistered. Only a
                    // RuntimeException from that telephony call stores 5 directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && sd == 5) {
                        try {
                            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                            NetworkState.PhoneStateListener displayInfoListener = new NetworkState.PhoneStateListener(state);
                            telephonyManager.registerTelephonyCallback(state.executor, displayInfoListener);
                            telephonyManager.unregisterTelephonyCallback(displayInfoListener);
                        }
                        catch (RuntimeException unused) { state.setNetworkType(5); }
                    } else state.setNetworkType(sd);
                    break;
                }

                case 8: {
                    PlayerView playerView = (PlayerView) target;
                    Bitmap bitmap = (Bitmap) payload;
                    PlayerView.a(playerView, bitmap);
                    break;
                }

                case 9: {
                    Player player = (Player) target;
                    Frame frame = (Frame) payload;
                    player.onFrame(frame);
                    break;
                }

                case 10: {
                    ReactHostImpl impl = (ReactHostImpl) target;
                    Result result = (Result) payload;
                    Exception exception = result.getException();
                    // Only a non-null exception is passed on to the host. A result with no
                    // exception is logged as an error instead.
                    if (exception != null) impl.g(exception);
                    else Logger.error("Required value was null.");
                    break;
                }

                case 11: { ReactContextLoader loader = (ReactContextLoader) target;
                    ContextArgs contextArgs = (ContextArgs) payload;
                    ReactMarker.logMarker(ReactMarkerConstants.REACT_CONTEXT_THREAD_END);
                    synchronized (loader.lock) {
                        // Holds the loader's lock until blocked is false. wait releases the lock
                        // while parked, and an interrupt is swallowed so the loop checks again.
                        while (loader.blocked) { try { loader.lock.wait(); } catch (InterruptedException e) {} }
                    }
                    // Set after the lock is released, so it marks that creation has begun once the
                    // wait is over.
                    loader.creating = true;

                    try {
                        // Raises this thread to display priority before the VM init marker and the
                        // executor factory call.
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DISPLAY);
                        ReactMarker.logMarker(ReactMarkerConstants.VM_INIT);
                        contextArgs.executorFactory.create();
                        throw new UnsupportedOperationException("ReactInstanceManager.createReactContext is unsupported. CatalystInstanceImpl has been removed.");
                    } catch (Exception e) {
                        // Any exception from the steps above clears creating and pendingContext,
                        // then goes to the loader's handler instead of leaving run.
                        loader.creating = false;
                        loader.pendingContext = null;
                        ExceptionHandlerHolder handlerHolder = loader.exceptionHandler;
                        handlerHolder.handler.handleException(e);
                    }

                    break; }

                case 12: {
                    Runnable runnable = (Runnable) target;
                    ReactJSScheduler scheduler = (ReactJSScheduler) payload;
                    ReactJSScheduler.a(runnable, scheduler);
                    break;
                }

                case 13: {
                    ((FontTarget) target).applyTypeface((Typeface) payload);
                    break;
                }

                case 14: {
                    SurfaceHolder surfaceHolder = (SurfaceHolder) target;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) payload;
                    SurfaceTexture existingSurfaceTexture = surfaceHolder.surfaceTexture;
                    Surface existingSurface = surfaceHolder.surface;
                    // The holder's fields are swapped before the listeners are updated. The old
                    // texture and surface are released only after every player has been moved to
                    // the new surface.
                    Surface surface = new Surface(surfaceTexture);
                    surfaceHolder.surfaceTexture = surfaceTexture;
                    surfaceHolder.surface = surface;
                    for (PlayerHolder holder : surfaceHolder.listeners) {
                        Config player = holder.config;
                        player.setVideoSurface(surface);
                    }
                    if (existingSurfaceTexture != null) existingSurfaceTexture.release();
                    if (existingSurface != null) existingSurface.release();
                    break;
                }

                case 15: {
                    Activity activity = (Activity) target;
                    String status = (String) payload;
                    StatusBarModule.a(activity, status);
                    break;
                }

                case 16: {
                    Callable callable = (Callable) target;
                    Promise promise = (Promise) payload;
                    // The kind 0 forwarder carries the result to the promise.
                    ResultForwarder forwarder = new ResultForwarder(promise, 0);
                    // The callable's result is taken as a Result. CancellationException from the
                    // call cancels the promise, and any other Exception fails it.
                    try {
                        Result result2 = (Result) callable.call();
                        Object object = result2.lock;
                        // The complete flag is read and the listener added under the result's own
                        // lock, so completion cannot happen between the check and the registration
                        // and lose the forwarder.
                        synchronized (object) {
                            boolean complete;
                            complete = result2.complete;
                            if (complete) {
                                forwarder.onComplete(result2);
                            }
                            else {
                                result2.listeners.add(forwarder);
                            }
                        }

                    } catch (CancellationException unused) { promise.cancel();
                    } catch (Exception exp) { promise.fail(exp); }
                    break;
                }

                case 17: {
                    TaskHolder holder = (TaskHolder) target;
                    Future futureTask = (FutureTask) payload;
                    // Cancels the task only when the holder's state is a CancelFlag. Passing false
                    // means a task that is already running is not interrupted.
                    if (holder.state instanceof CancelFlag) futureTask.cancel(false);
                    break;
                }

                case 18: {
                    SessionHolder sessionHolder = (SessionHolder) target;
                    PlayerUpdate update = (PlayerUpdate) payload;
                    PlayerHolder controlPlayer = sessionHolder.playerHolder;
                    Config player = controlPlayer.config;
                    // Delivers the update to the player's listener state held by the session's
                    // player holder.
                    EventUtils.deliver(player.listenerState, update);
                    break;
                }

                case 19: {
                    SessionHolder sessionHolder = (SessionHolder) target;
                    Listener2 listener2 = (Listener2) payload;
                    PlayerHolder controlPlayer = sessionHolder.playerHolder;
                    Config player = controlPlayer.config;
                    // The listener is stored before event 25 is queued, so code handling that
                    // event sees the new listener.
                    player.currentListener = listener2;
                    player.eventQueue.send(25, new ConfigEvent(listener2));
                    break;
                }

                case 20: {
                    sendCountersEvent();
                    break;
                }

                case 21: {
                    WakeHolder holder = (WakeHolder) target;
                    AtomicBoolean atomicBoolean = (AtomicBoolean) payload;
                    WakeLockManager wakeLockManager = holder.manager;
                    // getClass throws NullPointerException when the holder has no manager, before
                    // any thread is started.
                    wakeLockManager.getClass();
                    if (atomicBoolean.get()) {
                        // The release runs on a new named thread as kind 22, which reaches the
                        // default branch. Nothing happens when the flag is already false.
                        new Thread(new TaskRunner(wakeLockManager, 22, atomicBoolean), "ExoPlayer:WakeLockManager").start();
                    }
                    break;
                }

                // Handles kind 22 and any other unlisted kind. The flag is checked again under the
                // manager's monitor, so clearing it before this thread runs skips the release, and
                // a null wake lock is ignored.
                default: {
                    WakeLockManager wakeLockManager = (WakeLockManager) target;
                    AtomicBoolean atomicBoolean = (AtomicBoolean) payload;
                    synchronized (wakeLockManager) {
                        if (atomicBoolean.get()) {
                            PowerManager.WakeLock wakeLock = wakeLockManager.wakeLock;
                            if (wakeLock != null) wakeLock.release();
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only tells the compiler that this path
            // ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is never checked at runtime, so the original throwable
        // is thrown as it is.
        throw (T) thrown;
    }
}
