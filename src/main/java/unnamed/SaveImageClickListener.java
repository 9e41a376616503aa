/*
 * Captures the window's root view through its drawing cache and writes it as a full-quality PNG
 * under a fixed folder in external storage. The file name is built from FragmentPascaOutput's
 * static pembayaran, idPelanggan and ref.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.obtanor.FragmentPascaOutput;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a PNG snapshot of the current screen to external storage.
 */
public final class SaveImageClickListener implements View.OnClickListener {
    private FragmentPascaOutput fragment;

    public SaveImageClickListener(FragmentPascaOutput fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
		// getRootView climbs from the content view to the top of the window hierarchy, so the
		// capture covers everything drawn in that window.
		View v= this.fragment.getActivity().findViewById(android.R.id.content).getRootView();
		v.setDrawingCacheEnabled(true);
		Bitmap bitmap = v.getDrawingCache();
		File direktori = new File(Environment.getExternalStorageDirectory() + "/PAYAPP");
		// mkdir makes one folder level under the storage root; if that fails, opening the stream
		// below throws FileNotFoundException.
		if(!direktori.exists()) {
			direktori.mkdir();
		}
		// For example, pembayaran X, idPelanggan 123 and ref 456 give X_123_456.png; the same
		// three values overwrite an earlier file, because FileOutputStream truncates by default.
		File outputFile = new File(Environment.getExternalStorageDirectory() + "/PAYAPP/" + FragmentPascaOutput.pembayaran + "_" + FragmentPascaOutput.idPelanggan + "_" + FragmentPascaOutput.ref +".png");
		try {
			FileOutputStream foStream=new FileOutputStream(outputFile);
			// The quality value is ignored for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, foStream);
			foStream.flush();
			foStream.close();
			// The toast appears only once the stream has closed; either catch exits with no
			// message.
			Toast.makeText(this.fragment.getActivity(), "Image Berhasil diSimpan, Silahkan Lihat di Folder PAYAPP", Toast.LENGTH_LONG).show();
		} catch (FileNotFoundException e) {
			e.getMessage();
		} catch (IOException e) {
			e.getMessage();
		}
    }
}
