package com.tellerel.core.activities.data.common.base;

/**
 * 列表数据的基类，BaseAdapter 的数据都继承它。
 */
public class BaseBean {
}
