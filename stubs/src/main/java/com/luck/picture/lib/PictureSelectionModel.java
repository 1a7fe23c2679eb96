// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectionModel), written for this project.
package com.luck.picture.lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Options are accepted for the caller's sake; one image is picked, without cropping or
 * compressing. The camera writes to the app's external cache dir through the FileProvider
 * "<package>.provider", whose paths must cover that dir.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final boolean camera;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public void forResult(int requestCode) {
        Context context = selector.fragment.requireContext();
        Intent intent;
        if (camera) {
            File file = new File(PictureSelector.pictureDir(context), "camera_" + System.currentTimeMillis() + ".jpg");
            PictureSelector.cameraPath = file.getAbsolutePath();
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            PictureSelector.cameraPath = null;
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            selector.fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ignored) {
            // No gallery or camera app: nothing comes back.
        }
    }
}
