/*
 * Data holder for one deposit entry; nominal starts as "", while the other fields stay null until
 * set.
 */
package unnamed;

public final class DepositRecord {
	public String username, pesan, depositTime, tanggal, nominal = "", keterangan;

	public DepositRecord() {
	}

	/**
	 * Fills only username, pesan and depositTime; the display fields stay unset.
	 */
	public DepositRecord(String username, String pesan, String depositTime) {
		this.username = username;
		this.pesan = pesan;
		this.depositTime = depositTime;
	}
}
