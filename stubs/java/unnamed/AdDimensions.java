/*
 * Stands in for the ad library's size value behind AdSize: a width and a height, compared and hashed by both.
 * A width of -1 means full width and a height of -2 means automatic height.
 */
package unnamed;

public final class AdDimensions {
    private final int width;
    private final int height;

    public AdDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdDimensions && ((AdDimensions) other).width == width && ((AdDimensions) other).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return (width == -1 ? "FULL_WIDTH" : String.valueOf(width)) + "x" + (height == -2 ? "AUTO_HEIGHT" : String.valueOf(height));
    }
}
