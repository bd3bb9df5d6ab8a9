package com.calvorio.api.internal.mapping;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用以修饰请求参数中的字段
 *
 * <p>
 * 	Example:
 * </p>
 * <code>@ApiField("real_param_name")
 *	private String paramName;</code>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ApiField {
    /**
     * 定义在服务端的属性名称
     */
	String value() default "";
}
