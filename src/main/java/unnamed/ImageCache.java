/*
 * Caches up to 100 images by resource path with reference counts, so repeated loadImage calls for
 * one path share a single Image. releaseImage frees a slot once its count drops to zero. The three
 * arrays are parallel: slot i holds an image, its path and its count.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageCache {
    private static Image[] images = new Image[100];
    private static String[] imageNames = new String[100];
    private static int[] refCounts = new int[100];

    protected ImageCache() {
    }

    // Returns a cached image by path, loading it on first use
    public static final Image loadImage(String path) {
        // Linear scan by path. A hit raises the count, so each loadImage needs a matching
        // releaseImage before the slot can be freed.
        for (int i = 0; i < images.length; i++) {
            if (imageNames[i] != null && path.equals(imageNames[i])) {
                refCounts[i]++;
                return images[i];
            }
        }
        try {
            Image image = Image.createImage(path);
            int i = 0;
            // Finds the first free slot. When all 100 are full the index reaches 100, and the
            // ArrayIndexOutOfBoundsException catch returns null.
            while (images[i] != null) {
                i++;
            }
            images[i] = image;
            imageNames[i] = path;
            refCounts[i] = 1;
            return images[i];
        } catch (IOException ex) {
            System.out.println(new StringBuffer("[ERROR] Khong tim thay ").append(path).toString());
            return null;
        } catch (ArrayIndexOutOfBoundsException ex) {
            System.out.println("[ERROR] Vuot qua gioi han 100 image");
            return null;
        }
    }

    public static final void releaseImage(Image image) {
        if (image == null) {
            return;
        }
        for (int i = 0; i < images.length; i++) {
            // Matches on the Image object and decrements only the first matching slot; an image
            // that is not in the cache is left alone.
            if (images[i] != null && image.equals(images[i])) {
                refCounts[i]--;
                if (refCounts[i] <= 0) {
                    System.out.println(new StringBuffer("Destroy: ").append(imageNames[i]).toString());
                    images[i] = null;
                    imageNames[i] = null;
                }
                return;
            }
        }
    }

    /**
     * Loads without caching, so releaseImage finds no slot for these images and does nothing with
     * them.
     */
    public static final Image createImage(String path) {
        try {
            Image image = Image.createImage(path);
            return image;
        } catch (IOException ex) {
            System.out.println(new StringBuffer("[ERROR] Khong tim thay ").append(path).toString());
            return null;
        }
    }

    /**
     * Prints the count and path of each occupied slot.
     */
    public static final void dumpCache() {
        for (int i = 0; i < images.length; i++) {
            if (images[i] != null) {
                System.out.println(new StringBuffer("> ").append(refCounts[i]).append(" - ").append(imageNames[i]).toString());
            }
        }
    }
}
