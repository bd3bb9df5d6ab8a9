/*
 * Checks JsonConverter against the three stock responses and against a custom response with
 * renamed, nested, list and untouched fields. It also checks that malformed or non-object JSON is
 * reported and rejected.
 */
package com.calvorio.api.internal.parser.json;

import com.calvorio.api.OpenapiException;
import com.calvorio.api.OpenapiResponse;
import com.calvorio.api.internal.mapping.ApiField;
import com.calvorio.api.internal.mapping.ApiListField;
import com.calvorio.api.response.OpenApiDefaultResponse;
import com.calvorio.api.response.OpenApiListObjectResponse;
import com.calvorio.api.response.OpenApiStringEntityResponse;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class JsonConverterTest {

    static class Item {
        /**
         * No key is given, so the JSON key is the field name, "name".
         */
        @ApiField
        private String name;
        @ApiField("qty")
        private int quantity;
    }

    static class OrderResponse extends OpenapiResponse {
        /**
         * 42 is parsed as an Integer and reaches this Long field through the number branch.
         */
        @ApiField("order_id")
        private Long orderId;
        @ApiField
        private Double amount;
        /**
         * paid is primitive, so true goes through the Boolean branch, not isInstance.
         */
        @ApiField
        private boolean paid;
        @ApiField("buyer")
        private Item buyer;
        @ApiListField("items")
        @ApiField("item")
        private List<Item> items;
        /**
         * The JSON has no "untouched" key, so the initializer value "kept" must survive.
         */
        @ApiField
        private String untouched = "kept";
    }

    private final JsonConverter converter = new JsonConverter();

    @Test
    void fillsTheThreeResponsesAndTellsSuccessFromFailure() throws OpenapiException {
        OpenApiDefaultResponse map = converter.toResponse(
                "{\"code\":\"0000\",\"message\":\"请求成功\",\"data\":{\"a\":1}}", OpenApiDefaultResponse.class);
        assertTrue(map.isSuccess());
        assertEquals("请求成功", map.getMessage());
        // The nested object is left as a Map, with 1 as an Integer.
        assertEquals(Collections.singletonMap("a", 1), map.getData());

        OpenApiListObjectResponse list = converter.toResponse(
                "{\"code\":\"0000\",\"message\":\"请求成功\",\"data\":[1,\"b\"]}", OpenApiListObjectResponse.class);
        assertEquals(Arrays.asList(1, "b"), list.getData());

        OpenApiStringEntityResponse failed = converter.toResponse(
                "{\"code\":\"7400\",\"message\":\"签名失败\",\"data\":\"x\"}", OpenApiStringEntityResponse.class);
        // Code 7400 is not success, yet message and data are still filled.
        assertFalse(failed.isSuccess());
        assertEquals("7400", failed.getCode());
        assertEquals("x", failed.getData());
    }

    @Test
    void fillsRenamedNestedAndListFields() throws OpenapiException {
        OrderResponse order = converter.toResponse("{\"code\":\"0000\",\"order_id\":42,\"amount\":1.5,\"paid\":true,"
                + "\"buyer\":{\"name\":\"li\"},\"items\":[{\"name\":\"pen\",\"qty\":2},{\"name\":\"ink\",\"qty\":3}]}",
                OrderResponse.class);

        assertTrue(order.isSuccess());
        assertEquals(Long.valueOf(42), order.orderId);
        assertEquals(Double.valueOf(1.5), order.amount);
        assertTrue(order.paid);
        assertEquals("li", order.buyer.name);
        assertEquals(2, order.items.size());
        assertEquals("ink", order.items.get(1).name);
        assertEquals(3, order.items.get(1).quantity);
        assertEquals("kept", order.untouched);
    }

    @Test
    void badJsonIsReportedWithItsPositionAndThrows() {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The default error listener's output goes to System.out, so it is captured here; finally
        // restores the stream for later tests.
        System.setOut(new PrintStream(printed));
        try {
            assertThrows(OpenapiException.class, () -> converter.toResponse("{\"code\":", OpenApiDefaultResponse.class));
        } finally {
            System.setOut(stdout);
        }
        // The text {"code": is eight characters long and ends early, so the reported position is
        // 8.
        assertTrue(printed.toString().contains("position 8"), printed.toString());
        // This is valid JSON, but an array cannot fill a response object.
        assertThrows(OpenapiException.class, () -> converter.toResponse("[1]", OpenApiDefaultResponse.class));
    }
}
