/*
 * Keeps one shared TCP socket for the whole process and sends text frames over it. The socket and
 * the success flag reach this class only through setSocket and setRequestConnectSucc, because
 * startConnect only starts a TcpConnection on a new thread and keeps nothing it returns.
 * hasConnect needs both of those values to be set. sendData adds the frame end marker, writes the
 * frame on the io scheduler and sends any write failure to the caller's callback on the main
 * thread.
 */
package unnamed;

import com.sysato.utils.LogUtils;
import com.sysato.utils.StringUtils;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.Util;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import com.koushikdutta.async.callback.CompletedCallback;

public class TcpClient {
    private AsyncSocket socket;
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static TcpClient instance = new TcpClient();
    private boolean requestConnectSucc = false;

    private TcpClient() {
    }

    public static TcpClient getInstance() {
        return instance;
    }

    public void setSocket(AsyncSocket socket) {
        this.socket = socket;
    }

    public void setRequestConnectSucc(boolean requestConnectSucc) {
        this.requestConnectSucc = requestConnectSucc;
    }

    public synchronized boolean hasConnect() {
        // All four checks must pass. The flag changes only through its setter, so an open,
        // unpaused socket still reports false until setRequestConnectSucc(true) is called.
        return socket != null && socket.isOpen() && !socket.isPaused() && requestConnectSucc;
    }

    public AsyncSocket getAsyncSocket() {
        return socket;
    }

    /**
     * Returns as soon as the thread starts. The lock covers only thread creation, not the
     * connection itself.
     */
    public synchronized void startConnect(String ip, TcpCallback listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The port is always 9009. The TcpConnection constructor starts connecting at
                // once, and the object is dropped, so only the listener hears the outcome.
                new TcpConnection(ip, 9009, listener);
            }
        }).start();
    }

    public synchronized void sendData(String data, DataCallback callback) {
        if (StringUtils.isEmpty(data)) {
            if (callback != null) {
                // Empty or null data never reaches the socket. The second error argument is always
                // null here.
                callback.onError("send data is null", null);
            }
            return;
        }
        if (socket == null) {
            if (callback != null) {
                callback.onError("socket error.", null);
            }
            return;
        }
        //发送数据
        final String message = data + "<end>end</end>";
        // The marker lets the reader split the stream into frames. For example, "ping" goes out as
        // "ping<end>end</end>".
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                 // The socket field is read only when the subscription runs on the io thread.
                 // Bytes come from getBytes with the platform default charset.
                 Util.writeAll(socket, message.getBytes(), new CompletedCallback() {
                    @Override
                    public void onCompleted(Exception e) {
                        if (e != null) {
                            emitter.onError(e);
                        } else {
                            emitter.onNext(message);
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String o) throws Exception {
                        // On success the caller's callback is never called; the frame is only
                        // logged.
                        LogUtils.i("[TcpClient] sendData Successfully wrote message is " + message);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable != null) {
                            if (callback != null) {
                                // Only the throwable's message is passed on; the exception itself
                                // is printed here.
                                callback.onError(throwable.getMessage(), null);
                            }
                            throwable.printStackTrace();
                        }
                    }
                });
    }
}
