/*
 * SQLite store for deposit history rows kept per username; getDeposits reads one user's rows into
 * DepositRecord objects.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class DepositDbHelper extends SQLiteOpenHelper {

	public DepositDbHelper(Context context) {
		super(context, "deposit.db", null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE tb_deposit (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, pesan TEXT, waktu TEXT)");
	}

	/**
	 * Does nothing, so a higher version in the constructor would leave tb_deposit unchanged.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public final List getDeposits(String username) {
		List deposits = new ArrayList();
		SQLiteDatabase db = getReadableDatabase();
		// No ORDER BY, so rows come in whatever order SQLite returns; an unknown username gives an
		// empty list.
		Cursor cursor = db.rawQuery("SELECT * FROM tb_deposit WHERE username = ?", new String[] { username });
		while (cursor.moveToNext()) {
			DepositRecord deposit = new DepositRecord();
			// Only tanggal and keterangan are filled here; nominal keeps its default "".
			deposit.tanggal = cursor.getString(cursor.getColumnIndex("waktu"));
			deposit.keterangan = cursor.getString(cursor.getColumnIndex("pesan"));
			deposits.add(deposit);
		}
		cursor.close();
		return deposits;
	}
}
