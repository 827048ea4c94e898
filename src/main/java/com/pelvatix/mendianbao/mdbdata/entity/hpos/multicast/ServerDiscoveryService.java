/*
 * Contract for finding servers on the network; the implementation emits everything it found as one
 * list.
 */
package com.pelvatix.mendianbao.mdbdata.entity.hpos.multicast;

import io.reactivex.Observable;

import java.util.List;

/**
 * 发现服务端的接口
 */
public interface ServerDiscoveryService {
    Observable<List<ServerDiscoveryEntity>> discoverServer(String ipStr, int port, byte[] request, String encode,
                                                           int timeoutMs, int retry);
}
