/*
 * Works out how far to shrink an image: an integer sample size for decoding and a float scale for
 * resizing afterwards. Both are bounded by a square maximum texture size that is read once from
 * OpenGL when the class loads. computeSampleSize picks a factor from the scale type and then
 * passes it through fitSampleSize, which raises it until the sampled image fits that texture
 * limit. targetSize fills in view dimensions that are not set yet from a default size.
 */
package image.util;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public final class ImageSizes {
    /**
     * Square limit set once in the static block and read by maxSampleSize and fitSampleSize.
     */
    private static ImageSize maxTextureSize;

    static {
        int[] maxTextureSizeArray = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSizeArray, 0);
        // Math.max keeps the limit at 2048 or more per side, even when the query yields 0.
        int maxTextureSizeInt = Math.max(maxTextureSizeArray[0], 2048);
        maxTextureSize = new ImageSize(maxTextureSizeInt, maxTextureSizeInt);
    }

    private ImageSizes() {
    }

    /**
     * FIT_INSIDE keeps raising the factor until both sides fit the target, and CROP until either
     * side does; other scale types keep 1 before the texture check.
     */
    public static int computeSampleSize(ImageSize imageSize, ImageSize targetSize, ViewScaleType scaleType, boolean isPow2) {
        int inWidth = imageSize.getWidth();
        int inHeight = imageSize.getHeight();
        int outWidth = targetSize.getWidth();
        int outHeight = targetSize.getHeight();
        int sampleSize = 1;
        switch (scaleType) {
            case FIT_INSIDE:
                if (isPow2) {
                    int halfWidth = inWidth / 2;
                    int halfHeight = inHeight / 2;
                    // Example, 1000x800 into 200x200: the halves are 500 and 400; 500 > 200 gives
                    // 2, 250 > 200 gives 4, and 125 and 100 both fit, so the result is 4.
                    while ((halfWidth / sampleSize) > outWidth || (halfHeight / sampleSize) > outHeight) {
                        sampleSize *= 2;
                    }
                } else {
                    // The larger integer ratio is used, so 1000x800 into 200x200 gives max(5, 4) =
                    // 5.
                    sampleSize = Math.max(inWidth / outWidth, inHeight / outHeight);
                }
                break;
            case CROP:
                if (isPow2) {
                    int halfWidth = inWidth / 2;
                    int halfHeight = inHeight / 2;
                    // With && the loop stops as soon as either half fits, so both sampled sides
                    // stay at least as large as the target and can be cropped.
                    while ((halfWidth / sampleSize) > outWidth && (halfHeight / sampleSize) > outHeight) {
                        sampleSize *= 2;
                    }
                } else {
                    // Example: 1000x800 into 200x200 gives min(5, 4) = 4.
                    sampleSize = Math.min(inWidth / outWidth, inHeight / outHeight);
                }
                break;
            default:
                break;
        }
        // Integer division yields 0 when the image is smaller than the target, so the factor is
        // raised back to 1.
        if (sampleSize < 1) {
            sampleSize = 1;
        }
        return fitSampleSize(inWidth, inHeight, sampleSize, isPow2);
    }

    /**
     * Fits or crops the image to the target while keeping its aspect ratio, then returns the
     * scaled width divided by the source width. Example, FIT_INSIDE 400x200 into 100x100: scaleX 4
     * >= scaleY 2, so the height becomes 200/4 = 50, and 100 < 400 and 50 < 200 give a scale of
     * 100/400 = 0.25.
     */
    public static float computeScale(ImageSize imageSize, ImageSize targetSize, ViewScaleType scaleType, boolean upscale) {
        int inWidth = imageSize.getWidth();
        int inHeight = imageSize.getHeight();
        int outWidth = targetSize.getWidth();
        int outHeight = targetSize.getHeight();
        int scaledWidth = outWidth;
        int scaledHeight = outHeight;
        float scaleX = (float) inWidth / (float) outWidth;
        float scaleY = (float) inHeight / (float) outHeight;
        if ((scaleType == ViewScaleType.FIT_INSIDE && scaleX >= scaleY)
            || (scaleType == ViewScaleType.CROP && scaleX < scaleY)) {
            scaledHeight = (int) (inHeight / scaleX);
        } else {
            scaledWidth = (int) (inWidth / scaleY);
        }
        float computedScale = 1;
        // Without upscale, the scale changes only when both scaled sides are smaller than the
        // source; with upscale, only when both differ from it; in every other case 1 is returned.
        if ((!upscale && (scaledWidth < inWidth && scaledHeight < inHeight))
            || (upscale && (scaledWidth != inWidth && scaledHeight != inHeight))) {
            computedScale = (float) scaledWidth / inWidth;
        }
        return computedScale;
    }

    /**
     * Example with a 2048 limit: 5000x3000 gives max(ceil(2.44), ceil(1.46)) = 3.
     */
    public static int maxSampleSize(ImageSize imageSize) {
        int inWidth = imageSize.getWidth();
        int inHeight = imageSize.getHeight();
        int maxWidth = maxTextureSize.getWidth();
        int maxHeight = maxTextureSize.getHeight();
        int widthScale = (int) Math.ceil((float) inWidth / maxWidth);
        int heightScale = (int) Math.ceil((float) inHeight / maxHeight);
        return Math.max(widthScale, heightScale);
    }

    private static int fitSampleSize(int inWidth, int inHeight, int sampleSize, boolean isPow2) {
        int maxWidth = maxTextureSize.getWidth();
        int maxHeight = maxTextureSize.getHeight();
        // Doubles the factor for pow2, or adds one otherwise, until the sampled size fits the
        // texture limit on both axes.
        while ((inWidth / sampleSize) > maxWidth || (inHeight / sampleSize) > maxHeight) {
            if (isPow2) {
                sampleSize *= 2;
            } else {
                sampleSize++;
            }
        }
        return sampleSize;
    }

    /**
     * A side the view reports as zero or negative takes the default's value for that side.
     */
    public static ImageSize targetSize(ImageAware sizeProvider, ImageSize defaultSize) {
        int width = sizeProvider.getWidth();
        if (width <= 0) {
            width = defaultSize.getWidth();
        }
        int height = sizeProvider.getHeight();
        if (height <= 0) {
            height = defaultSize.getHeight();
        }
        return new ImageSize(width, height);
    }

}
