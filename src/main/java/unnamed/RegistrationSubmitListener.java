/*
 * Validates the registration form when submit is clicked and, if every check passes, derives the
 * credentials and starts the next network step. The field texts are first copied into
 * RegistrasiActivity's static fields, which the later tasks read. The checks run in a fixed order
 * and only the first failure is shown as a toast. On success the phone number is normalised and a
 * random PIN, password and username are generated and hashed. Then either RegistrationTask runs
 * directly when no coordinator is given, or CoordinatorCheckTask checks the coordinator first.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.obtanor.RegistrasiActivity;

public final class RegistrationSubmitListener implements View.OnClickListener {

	private RegistrasiActivity activity;
	
	public RegistrationSubmitListener(RegistrasiActivity activity) {
		super();

		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		// Becomes true only in the final else, when no earlier branch matched.
		boolean condition = false;

		// copy all of the field's inputs to their static variables in memory
		RegistrasiActivity.namaLengkap = activity.inputNamaLengkap.getText().toString();
		RegistrasiActivity.noHp = activity.inputNoHp.getText().toString();
		RegistrasiActivity.koordinator = activity.inputKoordinator.getText().toString();
		RegistrasiActivity.tempatLahir = activity.inputTempatLahir.getText().toString();
		RegistrasiActivity.alamat = activity.inputAlamat.getText().toString();
		RegistrasiActivity.noKtp = activity.inputNoKtp.getText().toString();
		RegistrasiActivity.wargaNegara = activity.inputWargaNegara.getText().toString();
		
		// a positive difference means the birth date is invalid
		long diff = activity.hitungSelisihHari();

		if (RegistrasiActivity.namaLengkap.length() == 0) {
			Toast.makeText(activity.getApplicationContext(), "Isi Nama Lengkap.",
					Toast.LENGTH_SHORT).show();
			activity.inputNamaLengkap.setFocusable(true);
		} else if (RegistrasiActivity.namaLengkap.length() < 4) {
			Toast.makeText(activity.getApplicationContext(),
					"Nama Minimal 4 Huruf.", Toast.LENGTH_SHORT)
					.show();
			activity.inputNamaLengkap.setFocusable(true);
		} else if (RegistrasiActivity.noHp.length() == 0) {
			Toast.makeText(activity.getApplicationContext(), "Isi No Hp.",
					Toast.LENGTH_SHORT).show();
			activity.inputNoHp.setFocusable(true);
		} else if (diff > 0) {
			Toast.makeText(activity.getApplicationContext(),
					"Maaf Tanggal Lahir invalid.",
					Toast.LENGTH_SHORT)
					.show();
		} else if (RegistrasiActivity.tempatLahir.length() == 0) {
			Toast.makeText(activity.getApplicationContext(),
					"Isi Tempat Lahir Anda.",
					Toast.LENGTH_SHORT).show();
			activity.inputTempatLahir.setFocusable(true);
		} else if (RegistrasiActivity.alamat.length() == 0) {
			Toast.makeText(activity.getApplicationContext(),
					"Isi Alamat Anda.", Toast.LENGTH_SHORT)
					.show();
			activity.inputAlamat.setFocusable(true);
		} else if (RegistrasiActivity.noKtp.length() == 0) {
			Toast.makeText(activity.getApplicationContext(),
					"Isi No KTP Anda.", Toast.LENGTH_SHORT)
					.show();
			activity.inputNoKtp.setFocusable(true);
		} else if (RegistrasiActivity.wargaNegara.length() == 0) {
			Toast.makeText(activity.getApplicationContext(),
					"Isi Warga Negara Anda.", Toast.LENGTH_SHORT)
					.show();
			activity.inputWargaNegara.setFocusable(true);
		} else if (RegistrasiActivity.tanggalSekarang.length() == 0) {
			RegistrasiActivity.tanggalSekarang = RegistrasiActivity.tanggalLahir;
		} else if (RegistrasiActivity.koordinator
				.equalsIgnoreCase(RegistrasiActivity.noHp)) {
			Toast.makeText(
					activity.getApplicationContext(),
					"No Hp tidak boleh sama dengan No Koordinator",
					Toast.LENGTH_SHORT).show();
		} else if (RegistrasiActivity.persetujuan.equals("no")) {
			// alert the terms need to be checked first if it isn't yet
			Toast.makeText(
					activity.getApplicationContext(),
					"Untuk menggunakan layanan kami, Anda harus menyetujui Persyaratan Layanan Sentosa Raya."
						, Toast.LENGTH_SHORT).show();
		} else {
			condition = true;
		}

		// once all the fields have the required inputs,
		// we can proceed with registration
		if (condition) {
			// assign all values to be needed to register the new user

			// convert the entered phone number to the local format
			// (e.g. "62812" -> "0812", or "+62812" -> "0812")
			if (RegistrasiActivity.noHp.startsWith("62")) {
				// "62" is tested first, and "+62…" does not start with "62", so it falls through
				// to the second branch, which drops three characters instead of two.
				RegistrasiActivity.noHp = "0" + RegistrasiActivity.noHp.substring(2);
			} else if (RegistrasiActivity.noHp.startsWith("+62")) {
				RegistrasiActivity.noHp = "0" + RegistrasiActivity.noHp.substring(3);
			}

			// nextInt(9999) yields 0 to 9998. The plain number stays in pinNumber, while its
			// numberFormat text goes into pinHash to be hashed below.
			RegistrasiActivity.pinNumber = activity.random.nextInt(9999);
			RegistrasiActivity.pinHash = activity.numberFormat.format(RegistrasiActivity.pinNumber);
			RegistrasiActivity.password = RegistrasiActivity.generateRandomCode();
			RegistrasiActivity.username = RegistrasiActivity.namaLengkap.replaceAll("\\s", "");
			// Takes at most the first 4 characters of the name with all whitespace removed, plus
			// at most the last 4 of the phone number. For example, "Budi Santoso" with
			// "08123456789" gives "Budi" + "6789", uppercased to "BUDI6789". The min and max keep
			// short values from throwing: "A B C" strips to "ABC" and contributes all 3
			// characters.
			RegistrasiActivity.username = RegistrasiActivity.username
					.substring(0, Math.min(4, RegistrasiActivity.username.length()))
					+ RegistrasiActivity.noHp.substring(Math.max(0, RegistrasiActivity.noHp.length() - 4));
			RegistrasiActivity.username = RegistrasiActivity.username.toUpperCase();

			RegistrasiActivity.passwordHash = RegistrasiActivity.hashPassword(RegistrasiActivity.password);
			// pinHash is overwritten with the hash of the formatted PIN. The plain values remain
			// in pinNumber and password, and RegistrationTask sends both forms.
			RegistrasiActivity.pinHash = RegistrasiActivity.hashPin(RegistrasiActivity.pinHash);

			// With no coordinator, the server check is skipped, and every coordinator-related
			// field that RegistrationTask sends is filled with the string "NULL".
			if (RegistrasiActivity.getKoordinator().length() == 0) {
				// if there's no coordinator ID, we can just proceed with
				// registration
				// assign all registration activity values to "NULL" as
				// placeholder
				RegistrasiActivity.setKoordinator("NULL");
				RegistrasiActivity.setIdPartner("NULL");
				RegistrasiActivity.setKoordinatorGroup("NULL");
				RegistrasiActivity.setPinKoordinator("NULL");
				RegistrasiActivity.setIdGroup("NULL");

				new RegistrationTask(activity).execute();
			} else {
				// if there's a coordinator ID, we must check it first
				new CoordinatorCheckTask(activity).execute();
			}
		}
	}
	
}
