package unnamed;

/** Names an API whose options a ClientSettings may carry (type only). */
public final class ApiDescriptor<T> {
}
