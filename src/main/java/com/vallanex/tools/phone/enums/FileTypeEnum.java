/*
 * Lists video, image and document file extensions, each constant holding its dot-prefixed suffix,
 * which getName returns. isContains does not read those constant values; it checks a separate
 * static list of lowercase suffixes. It takes the text after a file name's last dot, lowercases it
 * and looks for it in that list. The list is filled when the enum class is initialized, so it is
 * complete before any isContains call can run.
 */
package com.vallanex.tools.phone.enums;

import java.util.ArrayList;
import java.util.List;

public enum FileTypeEnum {
    /**
     * 视频
     */
    wmv(".wmv"),
    asf(".asf"),
    asx(".asx"),
    rm(".rm"),
    rmvb(".rmvb"),
    mp4(".mp4"),
    theregp(".3gp"),
    mov(".mov"),
    m4v(".m4v"),
    avi(".avi"),
    dat(".dat"),
    mkv(".mkv"),
    flv(".flv"),
    vob(".vob"),

    /**
     * 图片
     */
    bmp(".bmp"),
    jpg(".jpg"),
    png(".png"),
    tif(".tif"),
    gif(".gif"),
    pcx(".pcx"),
    tga(".tga"),
    exif(".exif"),
    fpx(".fpx"),
    svg(".svg"),
    psd(".psd"),
    cdr(".cdr"),
    pcd(".pcd"),
    dxf(".dxf"),
    ufo(".ufo"),
    eps(".eps"),
    ai(".ai"),
    raw(".raw"),
    WMF(".WMF"),
    webp(".webp"),
    avif(".avif"),
    apng(".apng "),
    /**
     * 文档
     */
    doc(".doc"),
    xls(".xls"),
    ppt(".ppt"),
    txt(".txt"),
    pdf(".pdf"),
    wps(".wps"),
    wpt(".wpt"),
    docx(".docx"),
    dot(".dot"),
    xlsx(".xlsx");

    /**
     * Read only by isContains; entries are lowercase with a leading dot, and matching is exact, so
     * a lookup must be built in the same form.
     */
    private static List<String> statusList = new ArrayList<>();
    /** 支持的文件后缀（小写，用于 isContains 比较） **/
    static {
        statusList.add(".wmv");
        statusList.add(".asf");
        statusList.add(".asx");
        statusList.add(".rm");
        statusList.add(".rmvb");
        statusList.add(".mp4");
        statusList.add(".3gp");
        statusList.add(".mov");
        statusList.add(".m4v");
        statusList.add(".avi");
        statusList.add(".dat");
        statusList.add(".mkv");
        statusList.add(".flv");
        statusList.add(".vob");
        statusList.add(".bmp");
        statusList.add(".jpg");
        statusList.add(".png");
        statusList.add(".tif");
        statusList.add(".gif");
        statusList.add(".pcx");
        statusList.add(".tga");
        statusList.add(".exif");
        statusList.add(".fpx");
        statusList.add(".svg");
        statusList.add(".psd");
        statusList.add(".cdr");
        statusList.add(".pcd");
        statusList.add(".dxf");
        statusList.add(".ufo");
        statusList.add(".eps");
        statusList.add(".ai");
        statusList.add(".raw");
        statusList.add(".wmf");
        statusList.add(".webp");
        statusList.add(".avif");
        statusList.add(".apng");
        statusList.add(".doc");
        statusList.add(".xls");
        statusList.add(".ppt");
        statusList.add(".txt");
        statusList.add(".pdf");
        statusList.add(".wps");
        statusList.add(".wpt");
        statusList.add(".docx");
        statusList.add(".dot");
        statusList.add(".xlsx");

    }

    /**
     * Stores the suffix exactly as written in the constant's declaration, with no change of case,
     * and getName returns it unchanged.
     */
    FileTypeEnum(String name){
        this.name = name;
    }

    private String name;

    public String getName() {
        return name;
    }
    /**
     * Returns true only when the lowercased extension is in statusList, so "photo.JPG" matches
     * ".jpg". A name ending in a dot gives an empty extension, and "." is not listed, so the
     * result is false. A null name throws inside the try and also gives false.
     */
    public static boolean isContains(String fileName){
        try {
            // Takes the text after the last dot, so "clip.MP4" gives "MP4" and "a.b.mp4" gives
            // "mp4". A name with no dot throws here and the method returns false.
            String val = fileName.substring(fileName.lastIndexOf(".")).substring(1);
            // Adding the dot back rebuilds the stored form, so "clip.MP4" is looked up as ".mp4".
            if(statusList.contains("."+val.toLowerCase())){
                return true;
            }
        }catch (Exception e){
        }
        return false;
    }
}
