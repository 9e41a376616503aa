package unnamed; public class DepositRow {} // SKELETON: to be written
