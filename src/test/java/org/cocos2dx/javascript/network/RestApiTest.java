/*
 * Checks RestApi's real-name endpoint against a local HTTP server, using plain JUnit without
 * Robolectric. It checks the method and path of the request and how the JSON reply is parsed into
 * RespRealName.
 */
package org.cocos2dx.javascript.network;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.cocos2dx.javascript.global.GlobalVar;
import org.cocos2dx.javascript.network.entity.RespRealName;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestApiTest {

    @Test
    public void realNameCheckRequestsItsPathAndParsesTheAnswer() throws Exception {
        // Synchronised because the server's handler runs on its own thread.
        List<String> requests = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port, which is read back below. A backlog of 0 asks
        // for the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            byte[] body = "{\"code\":200,\"msg\":\"ok\",\"data\":1}".getBytes(UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        String oldUrl = GlobalVar.httpUrl;
        try {
            // Retrofit rejects a base URL that does not end in a slash. The old value is restored
            // in finally.
            GlobalVar.httpUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            RestApi api = new Retrofit.Builder().baseUrl(GlobalVar.httpUrl)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(RestApi.class);
            // execute() runs the call on this thread, so the request is already recorded when the
            // asserts run.
            RespRealName answer = api.isRealName().execute().body();
            assertEquals(List.of("GET /v1.XiaoxiaoRedpack/real_name"), requests);
            assertEquals(200, answer.getCode());
            assertEquals("ok", answer.getMsg());
            assertEquals(1, answer.getData());
        } finally {
            GlobalVar.httpUrl = oldUrl;
            server.stop(0);
        }
    }
}
