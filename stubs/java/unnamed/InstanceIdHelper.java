package unnamed; public class InstanceIdHelper {} // SKELETON: to be written
