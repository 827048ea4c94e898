/*
 * Finds a server on the local network over multicast UDP. Each subscription joins the group and
 * sends the hello message. It then waits for a datagram whose text starts with the response
 * prefix, sending the hello again after every receive timeout. It emits one ServerDiscoveryEntity,
 * then completes: either found, with the sender's address and port, or not found, with an empty
 * address and port -1.
 */
package com.pelvatix.mendianbao.mdbdata.entity.hpos.multicast;

import android.util.Log;

import io.reactivex.Observable;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public class HposServerDiscovery implements ServerDiscoveryService {

    private static final String LOG_TAG = HposServerDiscovery.class.getSimpleName();

    /**
     * DatagramPacket cuts replies longer than this many bytes, so the response prefix must fit
     * within them.
     */
    private static final int BUF_SIZE = 256; // get a buffer large enough...

    @Override
    public Observable<ServerDiscoveryEntity> discoverServer(String multicastAddress,
                                                           int multicastPort,
                                                           String discoveryHelloMsg,
                                                           String discoveryResponseMsg,
                                                           int timeOIn,
                                                           int maxNumRetries) {
        return Observable.create(
                e -> {
                    MulticastSocket s = null;
                    try {
                        boolean receivedResponse = false;
                        int count = 0;
                        InetAddress group = InetAddress.getByName(multicastAddress);
                        s = new MulticastSocket(multicastPort);
                        s.joinGroup(group);

                        s.setSoTimeout(timeOIn);
                        // False only asks that local loopback stay on, so this device may hear its
                        // own hello. That hello is skipped below unless it starts with
                        // discoveryResponseMsg.
                        s.setLoopbackMode(false);

                        byte[] buf = new byte[BUF_SIZE];
                        // String.getBytes() encodes with the platform default charset, and the
                        // same charset decodes replies below, so both ends must agree.
                        DatagramPacket msg = new DatagramPacket(discoveryHelloMsg.getBytes(), discoveryHelloMsg.getBytes().length, group, multicastPort);
                        s.send(msg);

                        // Only timeouts advance count; messages that do not match just keep the
                        // loop waiting. With maxNumRetries 3 and timeOIn 1000 ms there are four
                        // hello sends and about three seconds before not found. A value of 0
                        // reports not found at once. Disposal is checked only between receives.
                        while ((count != maxNumRetries) && !e.isDisposed()) {
                            DatagramPacket recv = new DatagramPacket(buf, buf.length);
                            try {
                                s.receive(recv);
                            } catch (SocketTimeoutException ex) {
                                Log.v(LOG_TAG, "discoverServer(): Timeout, count = " + count);
                                count++;

                                s.send(msg); // send again

                                continue;
                            }

                            String msgReceived = new String(recv.getData(), 0, recv.getLength());
                            Log.v(LOG_TAG, "discoverServer(): Received msg: " + msgReceived + " from " + recv.getAddress().getHostAddress());

                            if (msgReceived.startsWith(discoveryResponseMsg)) {
                                Log.v(LOG_TAG, "discoverServer(): Response received.");
                                receivedResponse = true;

                                String fromIpAddress = recv.getAddress().getHostAddress();
                                int fromReceiverUdpPort = recv.getPort();

                                // Reports the sender of the reply, not the multicast group.
                                e.onNext(new ServerDiscoveryEntity(true, fromIpAddress, fromReceiverUdpPort));

                                break;
                            }
                        }

                        s.leaveGroup(group);

                        if (!receivedResponse) {
                            // Not found is emitted as a value, not as an error.
                            e.onNext(new ServerDiscoveryEntity(false, "", -1));
                        }
                    } catch (Exception ex) {
                        e.onError(ex);
                    } finally {
                        if (s != null) {
                            s.close(); // closing also drops the group membership
                        }
                        // Runs after both success and error. After onError, RxJava's create
                        // emitter ignores this completion.
                        e.onComplete();
                    }
                }
        );

    }
}
