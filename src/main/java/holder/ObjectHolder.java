package holder;

// The shared object NativeVideoListener keeps; nothing is read from it.
public final class ObjectHolder {
}
