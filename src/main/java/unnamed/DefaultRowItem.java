/*
 * List row data with a title; every instance gets the same fixed drawable icon.
 */
package unnamed;

import com.obtanor.R;

public final class DefaultRowItem {
	public String title;
	public int iconRes;
	
	public DefaultRowItem(String title) {
		this.title = title;
		this.iconRes = R.drawable.peoplewit;
	}
}
