/*
 * Row data pairing a display name with a drawable resource id.
 */
package unnamed;

public final class RowItem {
	public String name;
	public int iconResId;
	
	public RowItem(String name, int iconResId) {
		this.name = name;
		this.iconResId = iconResId;
	}
}
