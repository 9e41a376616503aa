package unnamed; public class AppInitializer {} // SKELETON: to be written
