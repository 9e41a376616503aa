package unnamed; public class DepositHistoryAdapter {} // SKELETON: to be written
