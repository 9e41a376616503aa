/*
 * Builds the deposit history list for one user. onCreateView reads the username from the arguments
 * and counts the matching tb_deposit rows with a parameterised query. It then loads the user's
 * deposits through DepositDbHelper, turns the first count records into DepositRow entries of
 * tanggal, nominal and keterangan, and binds them to the list view through DepositHistoryAdapter.
 * count, dbHelper, records, adapter and username are static, so each new view overwrites them for
 * all instances, while items belongs to one instance.
 */
package com.obtanor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.DepositHistoryAdapter;
import unnamed.DepositDbHelper;
import unnamed.DepositRecord;
import unnamed.DepositRow;
import unnamed.PpobHelper;

public class FragmentIsiDepositHistory extends Fragment
{
	/**
	 * Row count from the count query; this value, not records.size(), bounds the loop that builds
	 * the rows.
	 */
	private static int count;
	private static DepositDbHelper dbHelper;
	private static ArrayList records;
	private ArrayList items;
	private static DepositHistoryAdapter adapter;
	
	private static String username;

	public FragmentIsiDepositHistory()
	{

		new PpobHelper();
		DepositRecord deposit = new DepositRecord();
		
		items = new ArrayList();

		
	 }
	
	@Override
	public View onCreateView(LayoutInflater inflater,
                			 ViewGroup container,
                			 Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_deposit_history,
				   						 container,
				   						 false);
		Bundle data = getArguments();
		// The fragment must be created with arguments, or getArguments returns null; a missing
		// USERNAME becomes the empty string.
		username = data.getString("USERNAME", "");
		
		dbHelper = new DepositDbHelper(getActivity());
		String countQuery = "SELECT  * FROM tb_deposit WHERE username = ?";
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// The username is bound as the ? argument rather than joined into the SQL text.
		Cursor cursor = db.rawQuery(countQuery, new String[] { username });
		count = cursor.getCount();
		cursor.close();
		records =  new ArrayList();
		records.addAll(dbHelper.getDeposits(username));

		// items is created once in the constructor; it is emptied so that a view created again
		// for the same instance does not show the rows twice.
		items.clear();
		if (count != 0){
			// Each index below count is read from records, so getDeposits must return at least
			// count records or get(i) throws IndexOutOfBoundsException.
			for (int i=0; i < count ; i++){
				DepositRecord deposit = (DepositRecord) records.get(i);
				items.add(new DepositRow(
								new String[] {
										deposit.tanggal,
										deposit.nominal,
										deposit.keterangan
								}));
			}
		}
	
		FragmentActivity act = getActivity();
		adapter = new DepositHistoryAdapter(act, items);
		ListView listView = (ListView) rootView.findViewById(R.id.list);
		listView.setAdapter(adapter);
		
		return rootView;
	}
}
