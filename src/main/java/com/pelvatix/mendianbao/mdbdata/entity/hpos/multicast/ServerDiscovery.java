/*
 * Finds servers on the local network over UDP and emits them as one list through an RxJava
 * Observable. discoverServer resets state, creates a five-second CountDownTimer and returns an
 * Observable. On subscribe it sends the request to ten consecutive ports, then receiveMsg listens,
 * parsing each reply with handleReceiveMessage and keeping one entity per shop ID through
 * isCanAdd. The isQuit flag is set by the timer and read by the receive loop, and it ends
 * listening.
 */
package com.pelvatix.mendianbao.mdbdata.entity.hpos.multicast;

import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.pelvatix.mendianbao.mdbdata.misc.ByteArrayUtil;
import com.pelvatix.mendianbao.mdbdata.misc.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ServerDiscovery implements ServerDiscoveryService {
    private static final String LOG_TAG = "ServerDiscovery";

    private static final int BUF_SIZE = 1024;

    /**
     * volatile because the timer's onFinish writes it while the receive loop reads it on the
     * subscribing thread.
     */
    volatile boolean isQuit;
    private DatagramSocket socket;

    private CountDownTimer timer;

    /**
     * @param hostName    广播地址
     * @param port        udp传输 起始端口
     * @param packet_data 要发送的数据
     * @param encode      编码(未使用)
     * @param timeoutMs   超时
     * @param sendTimes   未使用
     * @return 发现的服务端列表
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public Observable<List<ServerDiscoveryEntity>> discoverServer(String hostName, int port, byte[] packet_data, String encode, int timeoutMs, int sendTimes) {
        // Clears quit and drops any earlier timer so each call starts fresh. The new timer is only
        // created here; receiveMsg calls start on it each time a new shop is added.
        isQuit = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // When the countdown finishes, onFinish sets isQuit. The receive loop stops at its next
        // check, after the current receive returns or times out.
        timer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                ServerDiscovery.this.isQuit = true;
            }
        };
        return Observable.create(new ObservableOnSubscribe<List<ServerDiscoveryEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ServerDiscoveryEntity>> e) throws Exception {
                try {
                    InetAddress addr = InetAddress.getByName(hostName);
                    socket = new DatagramSocket();
                    socket.setReuseAddress(true);
                    socket.setSoTimeout(timeoutMs);
                    // 向 port 起的 10 个端口各发送一次广播
                    for (int i = 0, j = port; i < 10; i++, j++) {
                        DatagramPacket pack = new DatagramPacket(packet_data, packet_data.length, addr, j);
                        socket.send(pack);
                        Log.v(LOG_TAG, "发送广播消息=" + Arrays.toString(packet_data) + "port =" + pack.getPort());
                    }
                    // Listening starts on port and may move as far as port + 10 if binding or
                    // receiving fails before any shop is found.
                    if(!e.isDisposed()) {
                        List<ServerDiscoveryEntity> entities = new ArrayList<>();
                        receiveMsg(port, port + 10, timeoutMs, entities);
                        Log.i(LOG_TAG, "discoverServer: " + entities);
                        e.onNext(entities);
                    }
                } catch (Exception ex) {
                    e.onError(ex);
                    Log.v(LOG_TAG, ex.toString());
                } finally {
                    // onComplete runs even after onError; RxJava ignores signals that follow a
                    // terminal one, so subscribers see only the first.
                    e.onComplete();
                    if (socket != null) {
                        socket.close();
                    }
                }
            }
        });
    }

    /**
     * Loops receiving replies on port until isQuit is set. Any exception ends the loop, including
     * the SocketTimeoutException thrown when a read waits longer than timeoutMs. If shops were
     * already collected it returns; otherwise it recurses to port + 1 while that is within
     * maxPort. For example, with port 9000 and no replies it tries 9000 through 9010.
     */
    private void receiveMsg(final int port, final int maxPort, int timeoutMs, List<ServerDiscoveryEntity> entities) {
        String fromAddr;
        int fromPort;
        byte[] message;
        try (DatagramSocket serverSocket2 = new DatagramSocket(port)) {
            serverSocket2.setSoTimeout(timeoutMs);
            byte[] receiveData = new byte[BUF_SIZE];
            do {
                if (isQuit) {
                    break;
                }
                // One buffer is reused for every packet. handleReceiveMessage zeroes it
                // afterwards, so bytes left from a longer reply do not appear in a shorter one.
                DatagramPacket receivePacket2 = new DatagramPacket(receiveData, receiveData.length);
                serverSocket2.receive(receivePacket2);
                fromAddr = receivePacket2.getAddress().getHostAddress();
                fromPort = receivePacket2.getPort();
                message = receivePacket2.getData();
                Log.e(LOG_TAG, "discoverServer(): Received msg: " + Arrays.toString(message) + " from " + fromAddr + "端口=" + fromPort);
                ServerDiscoveryEntity serverDiscoveryEntity = handleReceiveMessage(message);
                if (serverDiscoveryEntity != null && isCanAdd(serverDiscoveryEntity, entities)) {
                    entities.add(serverDiscoveryEntity);
                    timer.start();
                }
            } while (!isQuit);

        } catch (Exception e) {
            // Cleared so the loop in the recursive call on the next port runs.
            isQuit = false;
            if (entities.size() > 0) {
                socket.close();
                return;
            }
            Log.e(LOG_TAG, e.toString());
            Log.i(LOG_TAG, "receiveMsg port: "+port);
            if (port + 1 <= maxPort) {
                receiveMsg(port + 1, maxPort, timeoutMs,entities);
            }
        } finally {
            socket.close();
        }

    }

    /**
     * Reads the reply as a run of fields, each a 4-byte length (read with ByteArrayUtil.byte4ToInt
     * at offset i) followed by that many bytes. Lengths of 0 or 999 are skipped as bare 4-byte
     * entries, and so are field five and any length over BUF_SIZE. Field four is the server text
     * and field six the JSON body, both decoded as GB2312. An entity is built only when field four
     * equals "S", and any exception returns null.
     */
    private ServerDiscoveryEntity handleReceiveMessage(byte[] message) {
        ServerDiscoveryEntity serverDiscoveryEntity = null;
        String server = "";
        String msgCode = "";
        try {
            int count = 0;
            int i = 0;
            while (i < message.length) {
                Log.i(LOG_TAG, "handleReceiveMessage count: " + count);
                count++;
                if (count > 6) {
                    break;
                }
                if (i + 4 > BUF_SIZE) {
                    break;
                }
                int dataLength = ByteArrayUtil.byte4ToInt(message, i);
                if (dataLength == 0 || dataLength == 999) {
                    i += 4;
                    continue;
                }
                if (count == 5) {
                    i += 4;
                    continue;
                }

                if (dataLength > BUF_SIZE) {
                    i += 4;
                    continue;
                }

                //server
                if (count == 4) {
                    byte[] sdata = new byte[dataLength];
                    for (int j = 0; j < dataLength; j++) {
                        sdata[j] = message[j + 4 + i];
                    }
                    server = new String(sdata, "gb2312");
                    Log.i(LOG_TAG, "handleReceiveMessage server==: " + server);
                }

                if (count == 6) {
                    byte[] sdata = new byte[dataLength];
                    for (int j = 0; j < dataLength; j++) {
                        sdata[j] = message[j + 4 + i];
                    }

                    msgCode = new String(sdata, "gb2312");
                    Log.i(LOG_TAG, "handleReceiveMessage msgCode==: " + msgCode);
                    break;
                }

                i += (4 + dataLength);
            }
            if (msgCode.length() > 0 && TextUtils.equals(server, "S")) {
                serverDiscoveryEntity = GsonUtil.toObject(msgCode, ServerDiscoveryEntity.class);
            }
        } catch (Exception exc) {
            // malformed message: no entity
        } finally {
            Arrays.fill(message, (byte) 0);
        }

        return serverDiscoveryEntity;
    }


    /**
     * Returns false when any collected entity has the same shop ID; TextUtils.equals treats two
     * null IDs as equal.
     */
    private boolean isCanAdd(ServerDiscoveryEntity entity, List<ServerDiscoveryEntity> data) {
        for (ServerDiscoveryEntity item : data) {
            if (TextUtils.equals(entity.getShopID(), item.getShopID())) {
                return false;
            }
        }
        return true;
    }
}
