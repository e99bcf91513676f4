/*
 * Immutable value holding a mask's mode, shape source, path factory and inverted flag; MaskMode
 * lists the add, subtract, intersect and none modes.
 */
package unnamed;

public class MaskConfig {
   public final PathFactory pathProvider;
   public final MaskConfig.MaskMode mode;
   public final boolean inverted;
   public final ShapeSource operation;

   public MaskConfig(MaskConfig.MaskMode mode, ShapeSource operation, PathFactory pathProvider, boolean inverted) {
      this.mode = mode;
      this.operation = operation;
      this.pathProvider = pathProvider;
      this.inverted = inverted;
   }

   public enum MaskMode {
      MASK_MODE_ADD, MASK_MODE_SUBTRACT, MASK_MODE_INTERSECT, MASK_MODE_NONE;
   }
}
