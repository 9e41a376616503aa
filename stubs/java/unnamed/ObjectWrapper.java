/*
 * Stands in for Play Services' object wrapper that carries a local object (inflater, parent view, activity, the
 * created view) across the remote wallet fragment's interface.
 */
package unnamed;

public final class ObjectWrapper {
    private final Object object;

    private ObjectWrapper(Object object) {
        this.object = object;
    }

    public static ObjectWrapper wrap(Object object) {
        return new ObjectWrapper(object);
    }

    public static Object unwrap(ObjectWrapper wrapper) {
        return wrapper == null ? null : wrapper.object;
    }
}
