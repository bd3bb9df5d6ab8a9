/*
 * Runs the client end to end against a local HTTP server that checks headers and signature and, on
 * success, echoes the request body as data. One server and one client are shared by all tests;
 * they are started once before the tests and stopped after them. The tests cover the three request
 * kinds, refused requests and an unreachable address.
 */
package com.calvorio.api;

import com.calvorio.api.internal.util.asymmetric.AsymmetricManager;
import com.calvorio.api.request.OpenApiDefaultRequest;
import com.calvorio.api.request.OpenApiListObjectRequest;
import com.calvorio.api.request.OpenApiStringEntityRequest;
import com.calvorio.api.response.OpenApiDefaultResponse;
import com.calvorio.api.response.OpenApiListObjectResponse;
import com.calvorio.api.response.OpenApiStringEntityResponse;
import com.calvorio.api.stub.OpenapiServerStub;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.*;

class OpenapiClientTest {

    private static HttpServer server;
    private static OpenapiClient client;

    @BeforeAll
    static void startServer() throws Exception {
        // Port 0 lets the system choose a free port; this key and secret must match those used by
        // sign and in the request headers.
        server = OpenapiServerStub.start(0, "demo-key", "demo-secret");
        client = new OpenapiClient("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterAll
    static void stopServer() {
        server.stop(0);
    }

    /**
     * The signature covers the exact body text, so each test signs the same string it passes to
     * setBizContent.
     */
    private static String sign(String body) throws OpenapiException {
        return AsymmetricManager.getByName("MD5").sign(body, "UTF-8", "demo-secret");
    }

    @Test
    void eachRequestKindComesBackTyped() throws OpenapiException {
        OpenApiDefaultRequest map = new OpenApiDefaultRequest();
        map.setBizContent("{\"name\":\"张三\"}");
        map.setHeadersMap("demo-key", sign("{\"name\":\"张三\"}"), "1700000000000");
        OpenApiDefaultResponse mapResponse = client.execute(map);
        assertTrue(mapResponse.isSuccess());
        // The echoed object comes back as a Map, because the default response keeps data as
        // parsed.
        assertEquals(Collections.singletonMap("name", "张三"), mapResponse.getData());

        OpenApiListObjectRequest list = new OpenApiListObjectRequest();
        list.setBizContent("[1,2]");
        list.setHeadersMap("demo-key", sign("[1,2]"), "1700000000000");
        OpenApiListObjectResponse listResponse = client.execute(list);
        assertTrue(listResponse.isSuccess());
        // Array items stay Integer because the list response keeps its elements as parsed.
        assertEquals(Arrays.asList(1, 2), listResponse.getData());

        OpenApiStringEntityRequest text = new OpenApiStringEntityRequest("demo-key", sign("\"hi\""));
        text.setBizContent("\"hi\"");
        OpenApiStringEntityResponse textResponse = client.execute(text);
        assertEquals("0000", textResponse.getCode());
        assertEquals("hi", textResponse.getData());
    }

    @Test
    void missingOrWrongSignIsRefused() throws OpenapiException {
        OpenApiDefaultRequest unsigned = new OpenApiDefaultRequest();
        unsigned.setBizContent("{}");
        // Key and time headers are added but no sign, so the server answers with code 7601 and
        // execute still returns a response.
        unsigned.addHeaderMap("app-key", "demo-key");
        unsigned.addHeaderMap("req-time", "1700000000000");
        OpenApiDefaultResponse response = client.execute(unsigned);
        assertEquals("7601", response.getCode());
        assertFalse(response.isSuccess());

        // The request is signed over {"a":1} but sent with {}, so verification fails and the
        // server answers 7400.
        OpenApiDefaultRequest wrong = new OpenApiDefaultRequest("demo-key", sign("{\"a\":1}"));
        wrong.setBizContent("{}");
        assertEquals("7400", client.execute(wrong).getCode());
    }

    @Test
    void noServerEndsInOpenapiException() {
        OpenApiDefaultRequest request = new OpenApiDefaultRequest("demo-key", "x");
        request.setBizContent("{}");
        // The test relies on nothing listening on loopback port 1, so the connection fails and
        // execute keeps the IOException as the cause.
        OpenapiClient nowhere = new OpenapiClient("http://127.0.0.1:1/");
        OpenapiException e = assertThrows(OpenapiException.class, () -> nowhere.execute(request));
        assertNotNull(e.getCause());
    }
}
