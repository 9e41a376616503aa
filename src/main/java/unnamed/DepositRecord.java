package unnamed;

public final class DepositRecord {
	public String accountNumber, bankName, depositTime, tanggal, nominal = "", keterangan;

	public DepositRecord() {
	}

	public DepositRecord(String accountNumber, String bankName, String depositTime) {
		this.accountNumber = accountNumber;
		this.bankName = bankName;
		this.depositTime = depositTime;
	}
}
