/*
 * Command-line example that signs the JSON body with MD5 and the secret. It sends the body with
 * the key, the signature and the current time in milliseconds as req-time headers, then prints the
 * response fields. Fewer than four arguments fail at args[3].
 */
package com.calvorio.api.example;

import com.calvorio.api.OpenapiClient;
import com.calvorio.api.internal.util.asymmetric.AsymmetricManager;
import com.calvorio.api.request.OpenApiDefaultRequest;
import com.calvorio.api.response.OpenApiDefaultResponse;

/**
 * 示例：签名并发送一个请求。参数：serverUrl appKey appSecret jsonBody
 */
public class OpenapiExample {

    public static void main(String[] args) throws Exception {
        String body = args[3];
        // The signature must be computed over exactly the text that is set as the body.
        String sign = AsymmetricManager.getByName("MD5").sign(body, "UTF-8", args[2]);

        OpenApiDefaultRequest request = new OpenApiDefaultRequest();
        request.setBizContent(body);
        request.setHeadersMap(args[1], sign, String.valueOf(System.currentTimeMillis()));

        OpenApiDefaultResponse response = new OpenapiClient(args[0]).execute(request);
        System.out.println("code: " + response.getCode());
        System.out.println("message: " + response.getMessage());
        System.out.println("success: " + response.isSuccess());
        System.out.println("data: " + response.getData());
    }
}
