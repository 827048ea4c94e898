/*
 * Runs RestClient against a MockWebServer to check both the request it sends and how it parses the
 * reply envelope of code, msg and data. setUp points a RestClientConfig at the server and gives it
 * a device header before the client is built. Each test then queues one canned reply, calls a
 * cloud-service method, and inspects the recorded request and the parsed response.
 */
package com.pelvatix.mendianbao.mdbdata.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.GetFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login.LoginResponse;

import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The data layer needs no app of its own
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestClientTest {

    /**
     * As a JUnit rule, the server starts before setUp, so its port is known there, and it shuts
     * down after each test.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    private RestClientConfig config;
    private RestClient client;

    @Before
    public void setUp() {
        config = new RestClientConfig("http://127.0.0.1:" + server.getPort());
        // These device values come back later as the uid and screen request headers.
        config.setDeviceHeader(new DeviceHeader.Builder().uid("u1").platform("android").screen("2.0,1080,1920").build());
        client = new RestClient(config);
    }

    @Test
    public void loginPostsFormWithSessionHeadersAndParsesEnvelope() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"000\",\"msg\":\"ok\",\"data\":"
                + "{\"accessToken\":\"t2\",\"records\":{\"empCode\":\"001\",\"empName\":\"Alice\"}}}"));
        // Set after the client was built, as login and setUser do.
        config.setAccessToken("t1");
        config.setShopId("1001");

        // The null third argument adds no pair to the form body checked below. The other four
        // arguments appear in argument order.
        LoginResponse response = client.getCloudService()
                .login("001", "123456", null, "AndroidDCB_u1", "AndroidDCB_u1").blockingFirst();

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/saas/emp/Login", request.getPath());
        assertTrue(request.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("empCode=001&empPWD=123456&deviceKey=AndroidDCB_u1&deviceName=AndroidDCB_u1",
                request.getBody().readUtf8());
        // These headers carry t1 and 1001 even though both were set after the client was built, so
        // the headers are read from the config for each request.
        assertEquals("t1", request.getHeader("accessToken"));
        assertEquals("1001", request.getHeader("shopID"));
        assertEquals("u1", request.getHeader("uid"));
        assertEquals("2.0,1080,1920", request.getHeader("screen"));
        assertTrue(response.isSuccess());
        assertEquals("t2", response.getData().getAccessToken());
        assertEquals("Alice", response.getData().getRecords().getEmpName());
    }

    @Test
    public void failedCodeReachesCaller() {
        // A code other than success still arrives as a normal emission. blockingFirst returns the
        // response, with code and msg as sent, instead of throwing.
        server.enqueue(new MockResponse().setBody("{\"code\":\"010103020102\",\"msg\":\"wrong password\",\"data\":null}"));

        LoginResponse response = client.getCloudService()
                .login("001", "bad", null, "AndroidDCB_u1", "AndroidDCB_u1").blockingFirst();

        assertFalse(response.isSuccess());
        assertEquals("010103020102", response.getCode());
        assertEquals("wrong password", response.getMsg());
    }

    @Test
    public void emptySetFoodDetailOfAPlainFoodIsDropped() {
        server.enqueue(new MockResponse().setBody("{\"code\":\"000\",\"data\":{\"records\":"
                + "[{\"foodCode\":\"A01\",\"setFoodDetailJson\":\"\"}]}}"));

        GetFoodLstResponse response = client.getCloudService().getFoodLst(new HashMap<>()).blockingFirst();

        assertEquals("A01", response.getData().getRecords().get(0).getFoodCode());
        // The empty setFoodDetailJson string in the reply is expected to read back as null.
        assertNull(response.getData().getRecords().get(0).getSetFoodDetailJson());
    }
}
