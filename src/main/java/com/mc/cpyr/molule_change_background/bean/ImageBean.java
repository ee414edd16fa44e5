/*
 * Immutable record of one gallery photo; GalleryViewModel fills url from the MediaStore DATA
 * column and name from DISPLAY_NAME.
 */
package com.mc.cpyr.molule_change_background.bean;

/** One photo of the device's gallery. */
public final class ImageBean {
    private final String url;
    private final String name;

    public ImageBean(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
