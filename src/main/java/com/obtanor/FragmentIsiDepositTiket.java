/*
 * Shows one message: onCreateView reads PESAN from the fragment's arguments, which must be set,
 * and puts it in txtPesan, using the empty string when the key is missing.
 */
package com.obtanor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FragmentIsiDepositTiket extends Fragment
{
	@Override
	public View onCreateView(LayoutInflater inflater,
                			 ViewGroup container,
                			 Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_deposit_tiket,
				   						 container,
				   						 false);
		Bundle data = getArguments();
		String pesan = data.getString("PESAN", "");
		
		TextView tvPesan = (TextView) rootView.findViewById(R.id.txtPesan);
		tvPesan.setText(pesan);
		
		return rootView;
	}
}
