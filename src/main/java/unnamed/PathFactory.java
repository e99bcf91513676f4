package unnamed;

/** Makes the path of a mask (MaskConfig; type only). */
public interface PathFactory {
}
