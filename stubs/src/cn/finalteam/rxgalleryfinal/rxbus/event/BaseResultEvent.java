/*
 * Stand-in for RxGalleryFinal's BaseResultEvent (not served here).
 */
package cn.finalteam.rxgalleryfinal.rxbus.event;

public class BaseResultEvent {
}
