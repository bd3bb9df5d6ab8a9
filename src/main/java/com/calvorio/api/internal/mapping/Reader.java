package com.calvorio.api.internal.mapping;

import com.calvorio.api.OpenapiException;

import java.util.List;

/**
 * 读取对象中的字段定义信息
 * 
 *
 */
public interface Reader {
	/**
	 * 判断对象是否存在某个属性
	 * @param object 需要验证属性的基本类型, int, long, double, char, boolean 等。包括包装类型和String
	 */
	boolean hasReturnField(Object object);
	
	/**
	 * 获取对象本身
	 * @param object 需要获取对象的基本类型包装或是String
	 */
	Object getPrimitiveObject(Object object);
	
	/**
	 * 从给定的值上获取某个属性的值
	 * @param object 原始对象
	 * @param clazz 原始类名
	 */
	Object getObject(Object object, Class<?> clazz) throws OpenapiException;
	
	/**
	 * 获取列表型字段的值
	 * @param object 列表字段所属对象
	 * @param valObject 列表内元素字段
	 * @param clazz 列表内元素的类型
	 */
	List<?> getListObjects(Object object, Object valObject, Class<?> clazz) throws OpenapiException;
}
