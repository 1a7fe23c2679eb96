// Stand-in for PictureSelector 2.x (com.luck.picture.lib.entity.LocalMedia), written for this project.
package com.luck.picture.lib.entity;

/** A picked image. This stand-in never crops, so isCut() is false and getCutPath() null. */
public class LocalMedia {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }
}
