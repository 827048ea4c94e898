/*
 * Stand-in for the shop's local server: its LAN discovery reply. The radar scan sends a UDP
 * message to ports 11060..11069 and then listens on the first free port from 11060 to 11070 for
 * replies of 4-byte-length-prefixed gb2312 fields whose fourth field is "S" and sixth a JSON
 * {HttpServerIP, HttpServerPort, ShopID, ShopName}. This answers on 127.0.0.1 only.
 */
package com.pelvatix.shopserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.charset.Charset;

public class LanDiscovery implements AutoCloseable {

    public static final int DEFAULT_PORT = 11060;
    /** The app listens on the first port it can bind in [11060, 11070]. */
    private static final int REPLY_PORTS = 11;
    private static final Charset GB2312 = Charset.forName("GB2312");

    private final ShopState mState;
    private final DatagramSocket mSocket;
    private final Thread mThread;

    LanDiscovery(ShopState state, int port) throws SocketException, IOException {
        mState = state;
        mSocket = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"));
        mThread = new Thread(this::serve, "shop-server-discovery");
        mThread.setDaemon(true);
    }

    void start() {
        mThread.start();
    }

    public int getPort() {
        return mSocket.getLocalPort();
    }

    private void serve() {
        byte[] buffer = new byte[1024];
        while (!mSocket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                mSocket.receive(packet);
                byte[] reply = reply(packet.getData(), packet.getLength());
                if (reply != null) {
                    answer(packet.getAddress(), reply);
                }
            } catch (IOException e) {
                if (!mSocket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The app opens its listening socket only after sending, so the reply goes out a few times over
     * about two seconds, to every port it may listen on (but not this one).
     */
    private void answer(InetAddress to, byte[] reply) {
        Thread sender = new Thread(() -> {
            for (int round = 0; round < 8 && !mSocket.isClosed(); round++) {
                try {
                    Thread.sleep(250);
                    for (int port = DEFAULT_PORT; port < DEFAULT_PORT + REPLY_PORTS; port++) {
                        if (port != mSocket.getLocalPort()) {
                            mSocket.send(new DatagramPacket(reply, reply.length, to, port));
                        }
                    }
                } catch (IOException | InterruptedException e) {
                    return;
                }
            }
        }, "shop-server-discovery-reply");
        sender.setDaemon(true);
        sender.start();
    }

    /** The reply to a scan message (length-prefixed id, 0, 999, "C"), else null. */
    private byte[] reply(byte[] data, int length) throws IOException {
        if (length < 4) {
            return null;
        }
        int idLength = readInt(data, 0);
        if (idLength <= 0 || 4 + idLength + 12 > length) {
            return null;
        }
        String id = new String(data, 4, idLength, GB2312);
        JsonObject body = new JsonObject();
        body.addProperty("HttpServerIP", "127.0.0.1");
        body.addProperty("HttpServerPort", mState.getPort());
        body.addProperty("ShopID", mState.shopId());
        body.addProperty("ShopName", ShopState.str(mState.shop(), "shopName"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        field(out, id.getBytes(GB2312));
        out.writeInt(0);
        out.writeInt(999);
        field(out, "S".getBytes(GB2312));
        out.writeInt(0);
        field(out, ShopServer.GSON.toJson(body).getBytes(GB2312));
        return bytes.toByteArray();
    }

    private static void field(DataOutputStream out, byte[] value) throws IOException {
        out.writeInt(value.length);
        out.write(value);
    }

    /** Big-endian, as the app's ByteArrayUtil.int2Byte writes it. */
    private static int readInt(byte[] data, int at) {
        return ((data[at] & 0xff) << 24) | ((data[at + 1] & 0xff) << 16) | ((data[at + 2] & 0xff) << 8) | (data[at + 3] & 0xff);
    }

    @Override
    public void close() {
        mSocket.close();
    }
}
