/*
 * List adapter that shows each DepositRow as three text columns, reusing recycled row views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obtanor.R;

import java.util.ArrayList;

public final class DepositHistoryAdapter extends ArrayAdapter<DepositRow> {
	public DepositHistoryAdapter(Context context, ArrayList rows) {
		// The base class never inflates resource 0, because getView below supplies every row view.
		super(context, 0, rows);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view already has the row layout, so only a null one is inflated. Each row's
		// values must hold at least three entries: date, amount and description, in that order.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_deposit_history, null);
		}

		((TextView) convertView.findViewById(R.id.txtTanggal)).setText(getItem(position).values[0]);
		((TextView) convertView.findViewById(R.id.txtNominal)).setText(getItem(position).values[1]);
		((TextView) convertView.findViewById(R.id.txtKeterangan)).setText(getItem(position).values[2]);

		return convertView;
	}
}
