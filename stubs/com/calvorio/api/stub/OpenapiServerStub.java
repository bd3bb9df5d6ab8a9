/*
 * Stand-in for the Open API server, which this machine does not have. Not part of the library:
 * it checks a request as MsgStatusEnum describes and answers {"code":…,"message":…,"data":…},
 * echoing the request body as data on success.
 */
package com.calvorio.api.stub;

import com.calvorio.api.OpenapiException;
import com.calvorio.api.internal.util.StringUtils;
import com.calvorio.api.internal.util.asymmetric.AsymmetricManager;
import com.calvorio.api.msg.MsgStatusEnum;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class OpenapiServerStub {

    /**
     * Arguments: port appKey appSecret.
     */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("Open API server stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /**
     * Starts the stand-in on loopback; port 0 takes a free port.
     */
    public static HttpServer start(int port, String appKey, String appSecret) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, appKey, appSecret));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, String appKey, String appSecret) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) != -1; ) {
                bytes.write(chunk, 0, n);
            }
        }
        String body = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        MsgStatusEnum status = check(exchange.getRequestMethod(), exchange.getRequestHeaders(), body, appKey, appSecret);
        String reply = "{\"code\":\"" + status.getCode() + "\",\"message\":\"" + status.getMessage()
                + "\",\"data\":" + (status == MsgStatusEnum.SUCCESS ? body : "null") + "}";
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static MsgStatusEnum check(String method, Headers headers, String body, String appKey, String appSecret) {
        String contentType = headers.getFirst("Content-Type");
        if (!"POST".equals(method)) {
            return MsgStatusEnum.METHOD_NOT_SUPPORT;
        } else if (StringUtils.isEmpty(headers.getFirst("app-key"))) {
            return MsgStatusEnum.HEADER_NO_APPKEY;
        } else if (StringUtils.isEmpty(headers.getFirst("sign"))) {
            return MsgStatusEnum.HEADER_NO_SIGN;
        } else if (StringUtils.isEmpty(headers.getFirst("req-time"))) {
            return MsgStatusEnum.HEADER_NO_REQTIME;
        } else if (contentType == null || !contentType.startsWith("application/json")) {
            return MsgStatusEnum.CONTENTTYPE_NOT_SUPPORT;
        } else if (body.isEmpty()) {
            return MsgStatusEnum.HTTPBDOY_NOT_EMPTY;
        } else if (!appKey.equals(headers.getFirst("app-key"))) {
            return MsgStatusEnum.ACCOUNT_NO_PERMIT;
        }
        try {
            boolean signed = AsymmetricManager.getByName("MD5").verify(body, "UTF-8", appSecret, headers.getFirst("sign"));
            return signed ? MsgStatusEnum.SUCCESS : MsgStatusEnum.SIGN_FAIL;
        } catch (OpenapiException e) {
            return MsgStatusEnum.SERVICE_ERROR;
        }
    }
}
