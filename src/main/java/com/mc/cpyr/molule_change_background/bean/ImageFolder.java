/*
 * One album name with a growable list of its photos; GalleryViewModel appends to that list while
 * grouping query rows.
 */
package com.mc.cpyr.molule_change_background.bean;

import java.util.ArrayList;
import java.util.List;

/** One album of the gallery and its photos. */
public final class ImageFolder {
    private final String name;
    private final List<ImageBean> images = new ArrayList<>();

    public ImageFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live list rather than a copy, so whatever a caller adds changes the folder.
     */
    public List<ImageBean> getImages() {
        return images;
    }
}
