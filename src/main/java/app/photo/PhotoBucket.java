/*
 * Mutable group of photo items under one numeric id and a bucket name, with a selection flag and a
 * multi-line debug dump of every item's paths.
 */
package app.photo;

import java.util.ArrayList;
import java.util.List;

public class PhotoBucket {

    public int id;
    public List<PhotoItem> images;
    public String bucketName;
    public boolean selected = false;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up in
     * this bucket.
     */
    public void setImages(List<PhotoItem> images) {
        this.images = images;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    /**
     * Starts with an empty list, so images stays non-null until setImages replaces it.
     */
    public PhotoBucket(int id) {
        this.images = new ArrayList<>();
        this.id = id;
    }

    public List<PhotoItem> getImages() {
        return this.images;
    }

    public String getBucketName() {
        return this.bucketName;
    }

    public boolean isSelected() {
        return this.selected;
    }

    /**
     * Calls size and iterates images, so this throws if setImages was given null.
     */
    public String toString() {
        StringBuilder content = new StringBuilder();
        content.append("~~~~~~~id:" + this.id + "~~~~~~\n");
        content.append("bucket_name:" + this.bucketName + "\n");
        content.append("images_count:" + this.images.size() + "\n");
        content.append("       imageList:\n");
        for (PhotoItem image : this.images) {
            content.append("       image_path:" + image.getImagePath() + "\n");
            content.append("       thumbnail_path" + image.getThumbnailPath() + "\n");
        }
        content.append("\n");
        return content.toString();
    }
}
