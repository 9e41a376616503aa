package unnamed; public class DepositDbHelper {} // SKELETON: to be written
