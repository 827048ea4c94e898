/*
 * Broadcasts a discovery request over UDP and maps the result to a list of ServerDiscoveryModel.
 * The request bytes live in a static field that forHposDefault fills, so forHposDefault must run
 * before the observable is built. The address, port, expected reply, timeout and retry count are
 * fixed constants that buildUseCaseObservable reads directly, ignoring the Params instance it
 * receives.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.hpos.discover;

import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.mdbcore.domain.model.serverdiscovery.ServerDiscoveryModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.serverdiscovery.mapper.ServerDiscoveryModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.hpos.multicast.ServerDiscovery;
import com.pelvatix.mendianbao.mdbdata.entity.hpos.multicast.ServerDiscoveryService;
import com.pelvatix.mendianbao.mdbdata.misc.ByteArrayUtil;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Fetch server address through UDP broadcasting.
 *
 * @see ServerDiscovery#discoverServer
 */
public class HposServerDiscoveryUseCase extends UseCase<List<ServerDiscoveryModel>, HposServerDiscoveryUseCase.Params> {

    private final ServerDiscoveryService mService;

    public HposServerDiscoveryUseCase(ServerDiscoveryService service, ThreadExecutor threadExecutor,
                                      ExecutionThread executionThread) {
        super(threadExecutor, executionThread);
        mService = service;
    }

    /**
     * Defaults to a new ServerDiscovery as the transport; the other constructor lets a different
     * ServerDiscoveryService be injected.
     */
    public HposServerDiscoveryUseCase(ThreadExecutor threadExecutor, ExecutionThread executionThread) {
        this(new ServerDiscovery(), threadExecutor, executionThread);
    }

    @Override
    public Observable<List<ServerDiscoveryModel>> buildUseCaseObservable(Params params) {
        return mService.discoverServer(
                Params.ADDR, Params.PORT, Params.SEND_MSG,
                Params.EXPECTED_RESPONSE, Params.READ_TIMEOUT, Params.RETRY_COUNT)
                .map(ServerDiscoveryModelMapper::transform);
    }

    public static final class Params {

        /**
         * Shared by every Params and replaced on each forHposDefault call; it stays null until the
         * first call succeeds.
         */
        private static byte[] SEND_MSG;
        private static final int PORT = 11060;
        /**
         * This is the limited broadcast address, so the request goes to every host on the local
         * segment. The system property mdb.discovery.address replaces it (e.g. 127.0.0.1).
         */
        private static final String ADDR = System.getProperty("mdb.discovery.address", "255.255.255.255");
        private static final String EXPECTED_RESPONSE = "I'm DCB";
        private static final int READ_TIMEOUT = 3000;
        private static final int RETRY_COUNT = 10;

        public static Params forHposDefault() {
            String uuid = UUID.randomUUID().toString();
            try {
                // Message layout: the int2Byte length of the UUID text, the UUID text,
                // int2Byte(0), int2Byte(999), the int2Byte length of "C", then "C". A UUID string
                // is 36 ASCII characters, so the first length field carries 36 and the last
                // carries 1.
                SEND_MSG = ByteArrayUtil.splicingArrays(ByteArrayUtil.int2Byte(uuid.getBytes("gb2312").length),
                        uuid.getBytes("gb2312"),
                        ByteArrayUtil.int2Byte(0),
                        ByteArrayUtil.int2Byte(999),
                        ByteArrayUtil.int2Byte("C".getBytes("gb2312").length),
                        "C".getBytes("gb2312"));
                Log.e("SEND_MSG==", Arrays.toString(SEND_MSG));
            } catch (UnsupportedEncodingException e) {
                // Reached only if gb2312 is unsupported; SEND_MSG then keeps its previous value,
                // null on a first call, and a Params is still returned below.
                Log.e("DiscoveryUseCase78=", e.getMessage());
            }
            return new Params();
        }
    }
}
