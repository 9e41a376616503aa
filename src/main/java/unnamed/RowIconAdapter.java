/*
 * List adapter like RowAdapter but for RowItem, whose icon resource can differ per item; it fills
 * the row layout's icon and title.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtanor.R;

public final class RowIconAdapter extends ArrayAdapter<RowItem> {
	public RowIconAdapter(Context context) {
		super(context, 0);
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a row only when no recycled view is passed in; otherwise the recycled view's
		// icon and title are overwritten for this position.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.row, null);
		}
		
		((ImageView) convertView.findViewById(R.id.row_icon)).setImageResource(getItem(position).iconResId);
		((TextView) convertView.findViewById(R.id.row_title)).setText(getItem(position).name);
		
		return convertView;
	}
}
