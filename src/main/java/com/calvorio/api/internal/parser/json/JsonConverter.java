/*
 * Turns a JSON reply into a response object in two stages. Jackson first parses the text into
 * plain maps, lists, strings, numbers, booleans and nulls. fromMap then creates the target class
 * reflectively and fills each field marked @ApiField or @ApiListField whose key is present,
 * passing values through convert. convert recurses into fromMap for nested objects and coerces
 * scalars. Every failure surfaces as OpenapiException.
 */
package com.calvorio.api.internal.parser.json;

import com.calvorio.api.OpenapiException;
import com.calvorio.api.OpenapiResponse;
import com.calvorio.api.internal.mapping.ApiField;
import com.calvorio.api.internal.mapping.ApiListField;
import com.calvorio.api.internal.mapping.Converter;
import com.calvorio.api.internal.mapping.Reader;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSON格式的响应报文转换器，按@ApiField和@ApiListField填充响应对象
 */
public class JsonConverter implements Converter {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final JSONErrorListener errorListener;

    public JsonConverter() {
        this(new StdoutStreamErrorListener());
    }

    /**
     * @param errorListener 接收JSON解析错误的监听器
     */
    public JsonConverter(JSONErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public <T extends OpenapiResponse> T toResponse(String body, Class<T> clazz) throws OpenapiException {
        Object json;
        try {
            // Reading into Object gives maps for objects, lists for arrays, and Integer, Long,
            // BigInteger or Double for numbers.
            json = MAPPER.readValue(body, Object.class);
        } catch (JsonProcessingException e) {
            errorListener.start(body);
            // The listener hears of the error before the exception is thrown. The position is the
            // character offset where parsing stopped, e.g. 8 for the eight-character text {"code":
            // which ends early.
            errorListener.error(e.getOriginalMessage(), (int) e.getLocation().getCharOffset());
            errorListener.end();
            throw new OpenapiException("响应报文不是合法的JSON", e);
        }
        // Valid arrays, scalars and the literal null are all rejected here, because only an object
        // can fill named fields.
        if (!(json instanceof Map)) {
            throw new OpenapiException("响应报文不是JSON对象");
        }
        return fromMap((Map<?, ?>) json, clazz);
    }

    private static <T> T fromMap(Map<?, ?> json, Class<T> clazz) throws OpenapiException {
        Reader reader = new MapReader(json);
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            T target = constructor.newInstance();
            // Walking up to, but not including, Object means fields declared in superclasses, such
            // as the code and message of OpenapiResponse, are filled too.
            for (Class<?> type = clazz; type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    ApiField apiField = field.getAnnotation(ApiField.class);
                    ApiListField apiListField = field.getAnnotation(ApiListField.class);
                    // When both annotations are present, the @ApiListField key wins; in the tests
                    // "items" is read, not "item".
                    String name = apiListField != null ? apiListField.value()
                            : apiField != null ? apiField.value() : null;
                    if (name == null) {
                        continue;
                    }
                    // An empty annotation value means the JSON key equals the Java field name,
                    // e.g. amount.
                    name = name.isEmpty() ? field.getName() : name;
                    // An absent key leaves the field at its initial value; a key that is present
                    // with null still overwrites the field with null.
                    if (!reader.hasReturnField(name)) {
                        continue;
                    }
                    Object value;
                    if (List.class.isAssignableFrom(field.getType())) {
                        // The element class comes from List<X>. A raw list, or an argument that is
                        // not a class such as a wildcard, falls back to Object, so the items are
                        // kept as parsed.
                        Type itemType = field.getGenericType() instanceof ParameterizedType
                                ? ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0] : Object.class;
                        value = reader.getListObjects(name, apiField == null ? null : apiField.value(),
                                itemType instanceof Class ? (Class<?>) itemType : Object.class);
                    } else {
                        value = reader.getObject(name, field.getType());
                    }
                    field.setAccessible(true);
                    field.set(target, value);
                }
            }
            return target;
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new OpenapiException("无法转换为" + clazz.getName() + "：" + e.getMessage(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) throws OpenapiException {
        // Object targets keep the parsed value, and a value already of the field's boxed type
        // passes through. Primitive targets never match isInstance, so 2 for an int field goes on
        // to the number branch.
        if (value == null || type == Object.class || type.isInstance(value)) {
            return value;
        }
        if (value instanceof Map) {
            return fromMap((Map<?, ?>) value, type);
        }
        if (type == String.class) {
            return String.valueOf(value);
        }
        if (type == Boolean.class || type == boolean.class) {
            // Only the text "true", in any letter case, gives true; 1 or "yes" give false.
            return Boolean.valueOf(String.valueOf(value));
        }
        // Numbers are converted through their text. For example, Integer 42 into a Long field
        // gives 42L, and 1.9 into an int field gives 1. Non-numeric text throws
        // NumberFormatException.
        BigDecimal number = new BigDecimal(String.valueOf(value));
        if (type == Long.class || type == long.class) {
            return number.longValue();
        }
        if (type == Integer.class || type == int.class) {
            return number.intValue();
        }
        if (type == Double.class || type == double.class) {
            return number.doubleValue();
        }
        throw new OpenapiException("不支持的字段类型：" + type.getName());
    }

    /**
     * 从JSON对象(Map)中读取属性
     */
    private static class MapReader implements Reader {

        private final Map<?, ?> json;

        MapReader(Map<?, ?> json) {
            this.json = json;
        }

        @Override
        public boolean hasReturnField(Object object) {
            return json.containsKey(object);
        }

        @Override
        public Object getPrimitiveObject(Object object) {
            return json.get(object);
        }

        @Override
        public Object getObject(Object object, Class<?> clazz) throws OpenapiException {
            return convert(json.get(object), clazz);
        }

        @Override
        public List<?> getListObjects(Object object, Object valObject, Class<?> clazz) throws OpenapiException {
            Object value = json.get(object);
            // A missing, null or non-array value gives null, which fromMap then stores in the list
            // field.
            if (!(value instanceof List)) {
                return null;
            }
            List<Object> items = new ArrayList<>();
            for (Object item : (List<?>) value) {
                items.add(convert(item, clazz));
            }
            return items;
        }
    }
}
