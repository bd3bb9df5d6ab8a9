/*
 * Sends one request per call over a new HttpURLConnection. execute POSTs the request's JSON body
 * and headers to the fixed server address and reads the whole reply as UTF-8 text. It then hands
 * that text and the request's response class to a new JsonConverter, which builds the typed
 * response. Transport failures become OpenapiException, but HTTP error statuses do not, because
 * their body is parsed like any other.
 */
package com.calvorio.api;

import com.calvorio.api.internal.parser.json.JsonConverter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * OpenApi客户端，把请求POST到OpenApi服务并返回请求对应的响应对象
 */
public class OpenapiClient {

    private final String serverUrl;

    /**
     * @param serverUrl OpenApi服务地址
     */
    public OpenapiClient(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * 发送请求
     * @param request 请求
     * @return 由响应报文转换的响应对象
     */
    public <T extends OpenapiResponse> T execute(OpenapiRequest<T> request) throws OpenapiException {
        String reply;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setRequestMethod("POST");
            // This default is set before the request's own headers, so a request header with the
            // same name replaces it.
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            for (Map.Entry<String, String> header : request.getHttpRequestHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            String body = request.getHttpRequestBody();
            if (body != null) {
                // Output must be enabled before getOutputStream is called; a null body sends no
                // payload.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            boolean failed = connection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST;
            // For status 400 or above, getInputStream would throw, so the error stream is read
            // instead and the server's JSON error text still reaches the converter.
            try (InputStream in = failed ? connection.getErrorStream() : connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) != -1; ) {
                    bytes.write(chunk, 0, n);
                }
                reply = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Covers connect, write and read failures; the message names the server address and
            // the IOException is kept as the cause.
            throw new OpenapiException("请求OpenApi服务失败：" + serverUrl, e);
        }
        // This call is outside the try, so parse failures arrive as the converter's own
        // OpenapiException, not the transport one.
        return new JsonConverter().toResponse(reply, request.getResponseClass());
    }
}
