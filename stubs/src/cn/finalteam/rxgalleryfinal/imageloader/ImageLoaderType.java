/*
 * Stand-in for RxGalleryFinal's ImageLoaderType (not served here).
 */
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    GLIDE
}
