/*
 * Holds one history row's cells; DepositHistoryAdapter reads indexes 0, 1 and 2.
 */
package unnamed;

public final class DepositRow {
	public String[] values;

	public DepositRow(String[] values) {
		// Keeps the caller's array itself, so later changes to it show in the row.
		this.values = values;
	}
}
