package unnamed;

/** The shape a mask is cut from (MaskConfig; type only). */
public interface ShapeSource {
}
