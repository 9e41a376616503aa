/*
 * Deprecated value type that wraps an AdDimensions and hands equality, hashing and text form to
 * it, so two AdSize objects are equal exactly when their wrapped dimensions are. The six preset
 * sizes are built through the private int constructor, which creates the AdDimensions itself.
 */
package unnamed;

@Deprecated
public final class AdSize
{
    /**
     * Unlike the other presets, this one passes negative width and height, and their meaning is
     * left to AdDimensions.
     */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600);
    public final AdDimensions delegate;
    
    private AdSize(int width, int height)
    {
        this(new AdDimensions(width, height));
    }
    
    public AdSize(AdDimensions delegate)
    {
        this.delegate = delegate;
    }
    
    /**
     * Any object that is not an AdSize, null included, compares unequal, and hashCode uses the
     * same delegate so equal sizes hash alike.
     */
    @Override
    public final boolean equals(Object other)
    {
        boolean result;
        if (!(other instanceof AdSize))
        {
            result = false;
        }
        else
        {
            AdSize adSize = (AdSize) other;
            result = delegate.equals(adSize.delegate);
        }
        return result;
    }
    
    @Override
    public final int hashCode()
    {
        return delegate.hashCode();
    }
    
    @Override
    public final String toString()
    {
        return delegate.toString();
    }
}
