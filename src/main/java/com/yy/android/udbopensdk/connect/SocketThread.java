/*
 * Runs one request over an already opened socket on its own thread. It sends a key exchange
 * request and waits for the length-prefixed reply, then sends the business request encrypted with
 * the negotiated cipher and waits for that reply. Every packet in both directions starts with a
 * 4-byte little-endian body length. Replies build up in repBuf, repIndex counts the bytes that
 * have arrived, and doReadAck decides when a packet is complete. Every outcome is reported by
 * posting a task to a main-Looper Handler, and run always ends by calling removeConnect and
 * closing the streams and socket.
 */
package com.yy.android.udbopensdk.connect;

import android.os.Handler;
import android.os.Looper;

import com.yy.android.error.ErrorMessages;
import com.yy.android.udbopensdk.callback.ISocketCallBack;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.log.LogUtil;
import com.yy.android.udbopensdk.parser.UdbProtoParser;
import com.yy.android.udbopensdk.utils.CommonUtils;
import com.yy.android.udbopensdk.utils.UdbException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 一个网络请求独立的连接子线程。
 */
public class SocketThread implements Runnable {
    private Handler handler;//用于与ui线程的消息通信。
    private Socket socket;//业务自己的socket连接
    ISocketParams socketParams;//socket参数对象
    private ConnectorUtils connector;//协议辅助类
    private ISocketCallBack iSocketCallBack;//协议回调
    /**
     * Null until doExchangeKey returns; while it is null or has no cipher, encrypt and decrypt
     * leave data unchanged.
     */
    private ConnectorUtils.ExchangeKeyResult exchangeKeyResult;//rsa/rc4交换key结果
    private static final String TAG = "SocketThread";
    private static final int TIME_OUT = 15000;//socket读写超时时间,15s
    private static final int HEAD_SIZE_LEN = 4;//协议头部长度
    private static final int EACH_READ_SIZE = 1024;//每次读取的字节数，也是缓存扩展的粒度

    /**
     * Static, so all SocketThread instances share it: once resizeBuffer grows it, later threads
     * and the buffer reset after the key exchange start at the larger size.
     */
    private static int MAX_BUFFER = 2048;//缓存大小,初始值为2048，根据实际包大小调整，最大为2M
    private byte[] repBuf = new byte[MAX_BUFFER];//接收回应的字节流缓存
    /**
     * Also the count of valid bytes in repBuf. resizeBuffer copies only this many when growing,
     * and run resets it to 0 between the two replies.
     */
    private int repIndex = 0;//读取回应的当前位置

    /**
     * Both poll loops in run measure elapsed time against this; because it is public and static, a
     * change affects every thread.
     */
    public static long MAX_INTERVAL = TIME_OUT; // 等回应最长15秒，同socket读写超时

    /**
     * 构造函数
     * @param socket 业务自己的socket连接
     * @param socketParams  socket参数对象，如命令字等
     * @param iSocketCallBack  socket读取结果的回调
     */
    public SocketThread(Socket socket,ISocketParams socketParams, ISocketCallBack iSocketCallBack) {
        this.socket = socket;
        this.socketParams = socketParams;
        this.iSocketCallBack = iSocketCallBack;
        // Each thread has its own ConnectorUtils, which builds the exchange request and parses the
        // exchange reply.
        connector = new ConnectorUtils();
        // Bound to the main Looper, so the tasks posted by transMsgSuc, transMsgFail and
        // networkTimeout run on the UI thread, not on this socket thread.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     @return true表示读取完毕，false表示还要重读流
     **/
    private boolean doReadAck(byte[] data, int dataLen, boolean isRebuild) {
        // Grows first so the new chunk fits after the bytes already held.
        resizeBuffer(repIndex + dataLen, isRebuild);
        System.arraycopy(data, 0, repBuf, repIndex, dataLen);
        repIndex += dataLen;

        // 从缓存头部取出包长
        int headLen = getLittleEndianInt(repBuf, 0);
        LogUtil.i(TAG, "  head length = %s , Index = %s", headLen, repIndex);
        // Reserves room for the whole body once the header is known. For example, a header of 3000
        // with a 2048 buffer grows it once to 4096 instead of chunk by chunk.
        resizeBuffer(Math.max(headLen, dataLen), isRebuild);

        // Complete only when exactly header length plus 4 bytes are held; a header of 100 needs
        // repIndex 104.
        if (repIndex == headLen + HEAD_SIZE_LEN) { // 如包完成
            return true;
        } else { // 如包没完成，继续读
            return false;
        }
    }

    /**
     * 从指定位置读取4字节小端序整数
     */
    public static int getLittleEndianInt(byte[] data, int pos) {
        // Shift binds tighter than &, so each sign-extended byte is masked to its own 8 bits after
        // shifting. Bytes FF 01 00 00 give 0x1FF = 511, and a set top bit in the last byte gives a
        // negative result.
        int dat = 0;
        dat |= data[pos + 0] << 0 * 8 & 0x000000FF;
        dat |= data[pos + 1] << 1 * 8 & 0x0000FF00;
        dat |= data[pos + 2] << 2 * 8 & 0x00FF0000;
        dat |= data[pos + 3] << 3 * 8 & 0xFF000000;

        return dat;
    }

    /**
     * 得到去除包头的协议字节数组，不足包头长度返回null
     */
    private byte[] getProtoData() {
        byte[] data = null;
        if (repIndex - HEAD_SIZE_LEN < 0) {
            return null;
        }
        // Copies bytes 4 to repIndex-1, the body without its length header; exactly 4 buffered
        // bytes give an empty array.
        data = new byte[repIndex - HEAD_SIZE_LEN];
        System.arraycopy(repBuf, HEAD_SIZE_LEN, data, 0, repIndex - HEAD_SIZE_LEN);
        return data;
    }

    /**
     * 获取最终发送数据，包体的前4个字节写包长度进去
     * @param basicData 业务数据
     */
    private byte[] getWriteData(byte[] basicData) {
        int length = basicData.length;
        LogUtil.i(TAG, " getWriteData length = %s ", length);
        ByteBuffer lenBuf = ByteBuffer.allocate(HEAD_SIZE_LEN);
        lenBuf.order(ByteOrder.LITTLE_ENDIAN);
        // The header counts only the body, not its own 4 bytes; a 10-byte body becomes 14 bytes
        // starting 0A 00 00 00.
        lenBuf.putInt(length);
        lenBuf.flip();
        byte[] finialData = new byte[HEAD_SIZE_LEN + basicData.length];
        // array() returns the whole backing array regardless of position, so flip does not change
        // what is copied.
        System.arraycopy(lenBuf.array(), 0, finialData, 0, HEAD_SIZE_LEN);
        System.arraycopy(basicData, 0, finialData, HEAD_SIZE_LEN, basicData.length);
        return finialData;
    }

    /**
     * 解析协议数据
     */
    private void handleResult() {
        byte[] muliData = getProtoData();

        // Each stage has its own message code: a null ack gives -123, a null decoded proto -124
        // and a null converted result -125. A non-SUCCESS ack goes to ResultFailTask, which maps
        // the result code.
        UdbProtoParser.TransMsgAck ack = socketParams.parseResultAck(muliData);
        if (ack == null) {
            transMsgFail(iSocketCallBack, ErrorMessages.getMessage(-123));
            return;
        }

        if (ack.result == UdbProtoParser.TransMsgAck.Result.SUCCESS) {
            UdbProtoParser.UdbProto udbproto = socketParams.parseResultData(ack);
            if (null != udbproto) {
                IUdbResult result = socketParams.transResultData(udbproto);
                if (null != result) {
                    transMsgSuc(iSocketCallBack, result);
                } else {
                    transMsgFail(iSocketCallBack, ErrorMessages.getMessage(-125));
                }
            } else {
                transMsgFail(iSocketCallBack, ErrorMessages.getMessage(-124));
            }
        } else {
            transMsgFail(iSocketCallBack, ack.result);
        }
    }

    /**
     * 网络超时
     */
    private void networkTimeout(final ISocketCallBack iSocketCallBack) {
        // Nothing is reported without a callback; TimeoutCallbackTask reports message -126.
        if(null != iSocketCallBack) {
            handler.post(new TimeoutCallbackTask(SocketThread.this, iSocketCallBack));
        }
    }

    /**
     * 调整消息缓冲区大小，当前缓冲区长度为repBuf.length
     * @param len 扩展后需要的长度
     * @param isRebuild 用于在出错时抛出的异常日志中输出到底哪个阶段
     */
    private void resizeBuffer(int len, boolean isRebuild) {
        // Never shrinks: a length no larger than the current array only logs.
        boolean bNeedResize = (len > repBuf.length);
        LogUtil.i(TAG, String.format("resizeBuffer bytes buffer size len:%d repIndex:%d", len, repIndex));
        if (bNeedResize) {
            // Above 2 MiB it throws UdbException, which run reports as "-131##" plus this message.
            // The message carries the first 4 buffered bytes and the reading phase, but only marks
            // whether a session key exists.
            if (len > 2 * 1024 * 1024) {
                LogUtil.i(TAG, "Expect " + len + " bytes buffer size. maybe OOM. give up");
                byte[] data_16 = new byte[HEAD_SIZE_LEN];
                System.arraycopy(repBuf, 0, data_16, 0, HEAD_SIZE_LEN);
                byte[] rc4key = null;
                if (exchangeKeyResult != null && exchangeKeyResult.rc4 != null) {
                    rc4key = exchangeKeyResult.rc4;
                }
                // 会话密钥不写入异常信息，只标明是否存在
                String sessionKey = rc4key != null ? "hidden" : CommonUtils.bytes2HexString(null);
                throw new UdbException(String.format("too large buffer size(%d) repIndex(%d) read(%s) databuff_16(%s) sessionkey(%s)",
                        len, repIndex, isRebuild ? "receive data" : "receive rsa key", CommonUtils.bytes2HexString(data_16), sessionKey));
            }
            // Rounds up to a multiple of 1024 with at least one spare block; len 2500 gives (2 +
            // 2) * 1024 = 4096.
            int new_capacity = (len / EACH_READ_SIZE + 2) * EACH_READ_SIZE;
            byte[] new_buff = new byte[new_capacity];
            // Only the first repIndex bytes are live, so only those are carried over.
            System.arraycopy(repBuf, 0, new_buff, 0, repIndex);
            repBuf = new_buff;
            MAX_BUFFER = new_capacity;
        }
    }

    /**
     * 请求结果错误
     */
    private void transMsgFail(final ISocketCallBack iSocketCallBack, final UdbProtoParser.TransMsgAck.Result errorCode) {
        if(null != iSocketCallBack){
            // Posted rather than called, so onFail runs on the main thread; ResultFailTask turns
            // the ack result into a message.
            handler.post(new ResultFailTask(SocketThread.this, errorCode, iSocketCallBack));
        }
    }

    /**
     * 错误信息
     */
    private void transMsgFail(final ISocketCallBack iSocketCallBack, final String message) {
        if(null != iSocketCallBack){
            // The message text reaches onFail as is.
            handler.post(new MessageFailTask(SocketThread.this, iSocketCallBack, message));
        }
    }

    /**
     * 请求结果成功
     */
    private void transMsgSuc(final ISocketCallBack iSocketCallBack, final IUdbResult result) {
        LogUtil.i(TAG, " reqData length ,== null %s  ", result == null);
        LogUtil.i(TAG, " ISocketCallBack  ,== null %s  ", iSocketCallBack == null);
        // Taken at post time, so ResultCallbackTask's log measures only the wait in the main
        // queue.
        final long time = System.currentTimeMillis();
        if(null != iSocketCallBack) {
            handler.post(new ResultCallbackTask(SocketThread.this, time, iSocketCallBack, result));
        }
    }

    /**
     * 数据解密
     * @param data 数据
     * @param offset 偏移
     * @param count 数据长度
     */
    protected void decrypt(byte[] data, int offset, int count) {
        if (null != exchangeKeyResult && null != exchangeKeyResult.cipher) {
            // Decrypts in place; before a successful key exchange there is no cipher and the bytes
            // stay as received.
            exchangeKeyResult.cipher.decrypt(data, offset, count);
        }
    }

    /**
     * 数据加密
     */
    protected byte[] encrypt(byte[] srcData) {
        byte[] encrypt = srcData;
        // Returns the input array itself when no cipher is set.
        if (null != exchangeKeyResult && null != exchangeKeyResult.cipher) {
            LogUtil.i(TAG, " encrypt  begin ");
            encrypt = exchangeKeyResult.cipher.encrypt(srcData);
        }
        return encrypt;
    }

    /**
     * 读取流
     * @return true表示读取完毕，false表示还要重读流
     */
    public boolean readStream(InputStream is, boolean isRebuild) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buff = new byte[EACH_READ_SIZE];
        while (true) {
            // Blocks for at most the 15 s socket timeout; a timeout throws SocketTimeoutException,
            // which run reports as -127.
            int nRead = is.read(buff);
            // If the stream ends before the packet is complete, the method returns false.
            if (nRead == -1) break;
            LogUtil.i(TAG, " readStream ");
            b.write(buff, 0, nRead);
            if(isRebuild) {//需要解密
                // Each chunk is decrypted in arrival order before doReadAck sees it, so the length
                // header is read in decrypted form.
                decrypt(buff, 0, nRead);
            }
            if (doReadAck(buff, nRead, isRebuild)) {
                return true;//表示读取完毕
            } else {
                b.write(buff, 0, nRead);
            }
        }
        LogUtil.i(TAG, " before return ");
        return false;
    }

    @Override
    public void run() {
        InputStream is = null;
        OutputStream bos = null;
        Boolean exchange = false;// rsa/rc4交换key
        Boolean sendData = false;//实际数据发送
        Boolean readAll = false;//是否超时
        long lastIntertime = System.currentTimeMillis();//交换key前
        long lastIntertime2 = System.currentTimeMillis();//交换key后
        byte[] sendData2;
        try {
            // Set before any read so that a silent server ends in SocketTimeoutException instead
            // of blocking for good.
            socket.setSoTimeout(TIME_OUT);//设置socket读写超时时间
            socket.setTcpNoDelay(true);
            bos = socket.getOutputStream();
            byte[] exchangeKeyData = getWriteData(connector.getExchangeKeyReq());
            LogUtil.i(TAG, " sendData length = %s", exchangeKeyData.length);
            // Written without encrypt, because no cipher exists until the reply is parsed.
            bos.write(exchangeKeyData);//发送exchangeKey请求
            bos.flush();
            while (true) {
                is = socket.getInputStream();
                // Reads only when bytes are already waiting; otherwise it goes straight to the
                // time check. The exchange reply therefore gets MAX_INTERVAL measured from before
                // the request was sent.
                int repStreamLen = is.available();
                if (repStreamLen > 0) {
                    LogUtil.i(TAG, " ipStream size = %s", repStreamLen);
                    // false: the exchange reply is read without decryption.
                    boolean read = readStream(is, false);
                    if (read) {
                        break;
                    }
                }

                long currentTime = System.currentTimeMillis();
                long intertime = currentTime - lastIntertime;
                if (intertime > MAX_INTERVAL) {
                    readAll = true;
                    break;
                }
            }
            // Goes on only if the exchange reply arrived in time and at least one byte is
            // buffered; otherwise exchange stays false and the checks after this block report the
            // failure.
            if (!readAll && null != repBuf && repIndex > 0) {
                byte[] result = getProtoData();
                exchangeKeyResult = connector.doExchangeKey(result);//解析rsa/rc4交换key结果
                // An err of UNKNOWN is treated as success; any other value, or a null result,
                // leaves exchange false and ends in message -123.
                if (null != exchangeKeyResult && exchangeKeyResult.err == ConnectReporter.ConnectErr.UNKNOWN) {//连接无错误，真正的业务数据发送
                    exchange = true;
                    repIndex = 0;
                    repBuf = null;
                    // Empties the buffer for the second reply, sized from the static MAX_BUFFER,
                    // which may have grown.
                    repBuf = new byte[MAX_BUFFER];
                    LogUtil.i(TAG, "parser result != null");
                    sendData2 = getWriteData(socketParams.getReqByteData());
                    bos = socket.getOutputStream();
                    // The whole packet, length header included, is encrypted with the negotiated
                    // cipher.
                    bos.write(encrypt(sendData2));
                    bos.flush();
                    sendData = true;
                    LogUtil.i(TAG, "server = %s, sendDataRequest length = %s ", socket.getInetAddress().getHostAddress(), sendData2.length);
                    // Restarts the clock so the business reply gets its own full MAX_INTERVAL.
                    lastIntertime2 = System.currentTimeMillis();
                    while (true) {
                        is = socket.getInputStream();
                        int repStreamLen = is.available();
                        if (repStreamLen > 0) {
                            LogUtil.i(TAG, " repStreamLen size = %s", repStreamLen);
                            // true: each chunk is decrypted as it arrives.
                            boolean read = readStream(is, true);
                            if (read) {
                                break;
                            }
                        }

                        long currentTime = System.currentTimeMillis();
                        long intertime = currentTime - lastIntertime2;
                        if (intertime > MAX_INTERVAL) {
                            LogUtil.e(TAG, " connect too long ,no data back remote_ip[" + CommonUtils.GetPeerIP(socket) + ":"
                                    + (CommonUtils.GetPeerPort(socket)) + "]");
                            readAll = true;
                            break;
                        }
                    }

                    if (!readAll) {
                        handleResult();
                    } else {
                        // A timeout after a successful exchange is reported here; the checks below
                        // see exchange as true and report nothing more.
                        networkTimeout(iSocketCallBack);
                    }
                }
            }
            if (!exchange && readAll) {//交换key超时
                networkTimeout(iSocketCallBack);
            } else if (!exchange) {//交换key失败
                transMsgFail(iSocketCallBack, ErrorMessages.getMessage(-123));
            }
            repIndex = 0;
            repBuf = null;
            LogUtil.i(TAG, " finish  run ");
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            transMsgFail(iSocketCallBack, ErrorMessages.getMessage(-127));
            LogUtil.i(TAG, " SocketTimeoutException :" + e.getMessage());
        } catch (IOException e1) {
            e1.printStackTrace();
            transMsgFail(iSocketCallBack, ErrorMessages.getMessage(-128));
            LogUtil.i(TAG, " IOException :" + e1.getMessage());
        } catch (UdbException e2) {
            e2.printStackTrace();
            transMsgFail(iSocketCallBack, "-131##" + e2.getMessage());
            LogUtil.i(TAG, " IOException :" + e2.getMessage());
        } catch (Exception e3) {
            // Any other exception ends as message -129.
            transMsgFail(iSocketCallBack, ErrorMessages.getMessage(-129));
            e3.printStackTrace();
            LogUtil.i(TAG, " IOException :" + e3.getMessage());
        } finally {
            // Runs on every path, so the request is always passed to removeConnect, even after a
            // failure.
            SocketConnect.INSTANCE.removeConnect(socketParams);
            try {
                if (bos != null) {
                    bos.close();
                }
                if (is != null) {
                    is.close();
                }
                // Closing a socket stream also closes the socket, hence the isClosed check.
                if (socket != null && !socket.isClosed()) {
                    socket.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
