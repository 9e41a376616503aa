/*
 * Deprecated final class with no members, so it holds nothing and cannot be subclassed.
 */
package unnamed;

@Deprecated
public final class AdFormats
{
}
