package com.vallanex.brow.bean;

/**
 * 刷新后退按钮状态的事件
 */
public class RefreshGoBackButtonStateEvent {
}
