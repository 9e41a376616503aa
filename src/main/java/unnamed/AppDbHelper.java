/*
 * SQLite store at version 1 with two tables: push messages keyed by trxid, and transaction rows
 * with an auto-numbered id. saveMessage stores a message once per trxid and tells the caller
 * whether it was new. saveTransaction appends a row without checking the result.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDbHelper extends SQLiteOpenHelper {

	public AppDbHelper(Context context) {
		super(context, "obtanor.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE tb_pesan (trxid TEXT PRIMARY KEY, pesan TEXT)");
		db.execSQL("CREATE TABLE tb_transaksi (id INTEGER PRIMARY KEY AUTOINCREMENT, kodetrx TEXT, layanan TEXT, nomor TEXT, status TEXT, harga TEXT)");
	}

	/**
	 * Does nothing, so raising the version in the constructor would leave both tables as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Boolean saveMessage(String trxid, String pesan) {
		SQLiteDatabase db = getWritableDatabase();
		// Looks up trxid first, so a repeated message returns false without attempting an insert.
		Cursor cursor = db.rawQuery("SELECT trxid FROM tb_pesan WHERE trxid = ?", new String[] { trxid });
		boolean known = cursor.moveToFirst();
		cursor.close();
		if (known) {
			return false;
		}
		ContentValues values = new ContentValues();
		values.put("trxid", trxid);
		values.put("pesan", pesan);
		// insert returns -1 when the row isn't stored, for instance on a primary-key clash, so the
		// result is true only for a newly stored message. Example: saving trxid "T1" twice gives
		// true, then false.
		return db.insert("tb_pesan", null, values) != -1;
	}

	public void saveTransaction(String kodeTrx, String layanan, String number, String status, String harga) {
		ContentValues values = new ContentValues();
		values.put("kodetrx", kodeTrx);
		values.put("layanan", layanan);
		values.put("nomor", number);
		values.put("status", status);
		values.put("harga", harga);
		// Every column is text, harga included, and insert's result is dropped.
		getWritableDatabase().insert("tb_transaksi", null, values);
	}
}
