/*
 * Exercises com.ms.lib against a real HttpServer on a loopback port: Submit's callback, NetOp's
 * retry loop, Payload's JSON building and SPUtil's guide flag. Each request body is recorded in
 * received, whose size also chooses the status the server answers with, and the @After method
 * stops the server between tests.
 */
package com.ms.lib;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LibTest {

    private HttpServer server;
    /**
     * Synchronized because the server's handler thread adds to it while the test thread reads it.
     */
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());

    /** A local server answering "ok" with the given statuses in turn (the last one repeats). */
    private String serve(int... statuses) throws IOException {
        // Port 0 lets the system choose a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            received.add(new String(ex.getRequestBody().readAllBytes(), UTF_8));
            byte[] body = "ok".getBytes(UTF_8);
            // With serve(500, 200), the first request makes the size 1 and gets statuses[0]=500,
            // the second gets 200, and any later request stays on the last index.
            ex.sendResponseHeaders(statuses[Math.min(received.size(), statuses.length) - 1], body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/report";
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    @Test
    public void submitPostsPayloadAndHandsAnswerToCallback() throws Exception {
        String url = serve(200);
        AtomicReference<String> answer = new AtomicReference<>();
        CountDownLatch over = new CountDownLatch(1);
        // The latch lets the test wait up to ten seconds for the callback, whichever thread calls
        // it; since the server answers 200, only one of the two tries is used.
        new Submit(url, new Payload("A1", "v1").setAd("x").build(), 2, value -> {
            answer.set(value);
            over.countDown();
        }).go();
        assertTrue(over.await(10, TimeUnit.SECONDS));
        assertEquals("ok", answer.get());
        assertEquals(1, received.size());
        // The first Payload constructor argument appears in the JSON under sn.
        assertTrue(received.get(0).contains("\"sn\":\"A1\""));
    }

    @Test
    public void submitRetriesAndGivesNullWhenEveryTryFails() throws Exception {
        // The first try gets 500 and the second gets 200, so "ok" comes back after two requests.
        assertEquals("ok", NetOp.submit(serve(500, 200), "{}", 2));
        assertEquals(2, received.size());
        server.stop(0);
        received.clear();

        String alwaysFails = serve(500);
        // Both tries get 500, so null comes back after exactly two requests.
        assertNull(NetOp.submit(alwaysFails, "{}", 2));
        assertEquals(2, received.size());
        server.stop(0);
        server = null;
        // Nothing is listening any more, so each try fails with a connection error and null comes
        // back.
        assertNull(NetOp.submit(alwaysFails, "{}", 2)); // port now closed
    }

    @Test
    public void payloadNullValuesAndClear() throws Exception {
        Payload p = new Payload("A1", "v1").setCreativeUrl("http://c/1").setSM("s");
        // Setting the creative URL to null keeps the earlier value, while setting SM to null
        // removes sm.
        JSONObject o = new JSONObject(p.setCreativeUrl(null).setSM(null).build());
        assertEquals("http://c/1", o.getString("creative_url"));
        assertFalse(o.has("sm"));
        // clear() also drops the fields given to the constructor.
        assertFalse(new JSONObject(p.clear().build()).has("sn"));
    }

    @Test
    public void userGuidedOnceSet() {
        // A fresh Robolectric application has no flag stored, so the user starts out not guided.
        SPUtil sp = SPUtil.init(RuntimeEnvironment.getApplication());
        assertFalse(sp.isUserGuided());
        sp.setUserGuided();
        assertTrue(sp.isUserGuided());
    }
}
