/*
 * Fetches card authentication data from the third-party card-parameter endpoint as a use case.
 * Params builds a signed query map from a random number, a timestamp and an XML body.
 * buildUseCaseObservable sends it through ThirdPartyApiClient and Base64-decodes the card auth
 * field of the reply into a string. Each instance owns its own API client.
 */
package com.pelvatix.mendianbao.v2.mdbpos.fucklxj;

import android.util.Base64;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.mdbdata.thirdpart.ThirdPartyApiClient;
import com.pelvatix.mendianbao.mdbdata.thirdpart.entity.Nfc5iCardResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Nfc5iCardUseCase extends UseCase<String, Nfc5iCardUseCase.Params>
{
    private ThirdPartyApiClient thirdPartyApiClient;

    public Nfc5iCardUseCase(ExecutionThread executionThread)
    {
        // Work is scheduled on a single-thread executor, and results are delivered on the given
        // ExecutionThread.
        super(new SingleThreadExecutor(), executionThread);
        this.thirdPartyApiClient = new ThirdPartyApiClient();
    }

    @Override
    public Observable<String> buildUseCaseObservable(Params params)
    {
        // The Single is converted to an Observable because the UseCase base class expects one.
        return thirdPartyApiClient
                .getThirdPartyApiService()
                .get5iAuthkey(params.mParams)
                .map(response -> transform(response))
                .toObservable();
    }

    private String transform(Nfc5iCardResponse response)
    {
        // Base64.decode throws IllegalArgumentException on malformed input, which surfaces as an
        // error in the stream. The decoded bytes become text using the default charset.
        return new String(Base64.decode(response.getCardAuth(), Base64.DEFAULT));
    }

    public static class Params
    {
        private Map<String, String> mParams;

        private Params(Map<String, String> params)
        {
            mParams = params;
        }

        public static Params forFuckLXJ()
        {
            // Unix time in seconds, sent as the timestamp and also mixed into the signature.
            Long now = System.currentTimeMillis() / 1000L;
            Random random = new Random();
            // nextInt(9999) gives 0..9998, the modulo leaves it unchanged, and adding 1000 gives
            // 1000..10998. For example 0 becomes 1000 and 9998 becomes 10998, so the number has
            // four or five digits.
            int r = random.nextInt(9999) % 9999 + 1000;
            // 签名：md5(md5(密钥 + 随机数)大写 + 时间戳)大写
            String md5Password = Md5Helper.md5(Md5Helper.md5("YOUR_SIGN_SECRET" + r).toUpperCase() + now);
            // The outer hash is uppercased as well, so the whole signature is uppercase hex.
            String sign = md5Password.toUpperCase();
            // XML request body, with each value wrapped in CDATA, sent as the content query
            // parameter.
            String content = new StringBuilder()
                    .append("<xml>")
                    .append("<MsgType><![CDATA[getCardParam]]></MsgType>")
                    .append("<companyId><![CDATA[199]]></companyId>")
                    .append("</xml>")
                    .toString();

            Map<String, String> params = new HashMap<>();
            params.put("username", "demo_merchant");
            params.put("randomnum", String.valueOf(r));
            params.put("timestamp", now.toString());
            // The server can only verify this value if it receives the same random number and
            // timestamp used to compute it.
            params.put("signature", sign);

            params.put("content", content);

            return new Params(params);
        }

    }

}
