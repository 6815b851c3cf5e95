/*
 * Serializable pair of image and thumbnail paths. The int constructor and setIndex accept an index
 * but store nothing.
 */
package app.photo;

import java.io.Serializable;

public class PhotoItem implements Serializable {
    public String thumbnailPath;
    public String imagePath;

    public PhotoItem() {
    }

    public PhotoItem(int index) {
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public String getThumbnailPath() {
        return this.thumbnailPath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setIndex(int index) {
    }
}
