package unnamed; public class DepositRecord {} // SKELETON: to be written
