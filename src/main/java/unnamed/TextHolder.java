/*
 * Holds a single mutable string in a public field, set at construction.
 */
package unnamed;

public final class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
