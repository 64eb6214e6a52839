/*
 * Opens one TCP connection and turns its incoming byte chunks into whole text frames separated by
 * the marker "<end>end</end>". The constructor starts connecting straight away through the default
 * AsyncServer. handleConnect then either reports the error, or reports success and attaches the
 * data, closed and end callbacks. Partial frames are kept in receiveBuffer between chunks and
 * joined with the next chunk before splitting.
 */
package unnamed;

import com.sysato.utils.LogUtils;
import com.sysato.utils.StringUtils;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.ConnectCallback;
import com.koushikdutta.async.callback.DataCallback;

public class TcpConnection {
    private String ip;
    private int port;
    private TcpCallback listener;
    /**
     * Holds the text after the last complete marker. It is empty whenever the last chunk ended
     * exactly on a marker.
     */
    private StringBuffer receiveBuffer = new StringBuffer();
    private CharsetDecoder decoder = Charset.defaultCharset().newDecoder()
            .onMalformedInput(CodingErrorAction.REPLACE)
            .onUnmappableCharacter(CodingErrorAction.REPLACE);
    private ByteBuffer pendingBytes = ByteBuffer.allocate(0);

    private String decodeChunk(byte[] bytes) {
        ByteBuffer in = ByteBuffer.allocate(pendingBytes.remaining() + bytes.length);
        in.put(pendingBytes).put(bytes);
        in.flip();
        CharBuffer out = CharBuffer.allocate((int) (in.remaining() * decoder.maxCharsPerByte()) + 1);
        decoder.decode(in, out, false);
        pendingBytes = in;
        out.flip();
        return out.toString();
    }

    public TcpConnection(String ip, int port, TcpCallback listener) {
        this.ip = ip;
        this.port = port;
        this.listener = listener;
        setupConnect();
    }

    private void setupConnect() {
        // An empty or null ip gives an error at once, and no socket is opened.
        if (StringUtils.isEmpty(ip)) {
            listener.onConnectError("connect fail, ip is null.");
            return;
        }
        AsyncServer.getDefault().connectSocket(new InetSocketAddress(ip, port), new ConnectCallback() {
            @Override
            public void onConnectCompleted(Exception e, AsyncSocket socket) {
                handleConnect(e, socket);
            }
        });
    }

    /**
     * Callbacks are attached only after onConnectSucc, so the listener gets the socket before any
     * data arrives.
     */
    private synchronized void handleConnect(Exception e, final AsyncSocket socket) {
        if (e == null && socket != null) {
            listener.onConnectSucc(socket);
            //接收数据
            socket.setDataCallback(new DataCallback() {
                @Override
                public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
                    // Decodes the chunk with the platform default charset, keeping an incomplete
                    // trailing character for the next chunk, and puts any earlier partial frame in front.
                    String str = receiveBuffer.toString() + decodeChunk(bb.getAllByteArray());
                    receiveBuffer = new StringBuffer();
                    // A chunk without a marker is only added to the buffer; nothing is delivered.
                    if (!str.contains("<end>end</end>")) {
                        //数据处理非完整数据,则将数据拼接起来
                        receiveBuffer.append(str);
                    } else {
                        String[] list = str.split("<end>end</end>");
                        // Every piece except the last one is followed by a marker, so it is
                        // complete. Example: "a<end>end</end>b" splits to ["a","b"]; "a" is
                        // delivered here.
                        for (int i = 0; i < list.length - 1; i++) {
                            LogUtils.i("TcpClient", "[TcpClient] Received 完整的一段数据：  " + list[i]);
                            listener.onRevData(socket, list[i]);
                        }
                        // Java split drops a trailing empty piece, so when the chunk ends with the
                        // marker the last piece is also complete. Example: buffer "b" plus chunk
                        // "c<end>end</end>" gives ["bc"], and "bc" is delivered here.
                        if (str.endsWith("<end>end</end>")) {
                            if (list.length > 0) {
                                LogUtils.i("TcpClient", "[TcpClient] Received 完整的一段数据：  " + list[list.length - 1]);
                                listener.onRevData(socket, list[list.length - 1]);
                            }
                        } else {
                            // The chunk ended mid-frame, so the tail waits for the next chunk. In
                            // the first example, "b" is kept.
                            receiveBuffer.append(list[list.length - 1]);
                        }
                    }
                }
            });
            //关闭的结果回调
            socket.setClosedCallback(new CompletedCallback() {
                @Override
                public void onCompleted(Exception ex) {
                    if (ex != null) {
                        ex.printStackTrace();
                    }
                    listener.onClosed(socket);
                    LogUtils.i("TcpClient", "[TcpClient] Successfully closed connection");
                }
            });
            //End data callback has been sent.
            socket.setEndCallback(new CompletedCallback() {
                @Override
                public void onCompleted(Exception ex) {
                    if (ex != null) {
                        ex.printStackTrace();
                    }
                    listener.onEnd(socket);
                    LogUtils.i("TcpClient", "[TcpClient] Successfully end connection");
                }
            });
        } else {
            // Uses the exception message when there is one; otherwise a failed connect with a null
            // socket gives a generic text.
            listener.onConnectError(e != null ? e.getMessage() : "connect fail.");
        }
    }
}
