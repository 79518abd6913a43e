/*
 * Stand-in for Matisse's CaptureStrategy (not served here); the picker takes no pictures.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
