package com.calvorio.api.internal.mapping;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用以修饰响应参数中的列表属性
 *
 * <p>
 * 	Example:
 * </p>
 * <code>@ApiListField("real_array_name")
 *	@ApiField("item_list")
 *	private List<Item> itemList;</code> 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ApiListField {
    /**
     * 定义在服务端的属性名称，主要用于Array类
     */
	String value() default "";
}
