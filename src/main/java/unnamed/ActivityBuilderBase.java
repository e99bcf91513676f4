/*
 * Abstract entry point that supplies a fresh builder for the per-activity component.
 */
package unnamed;

/** Creates the per-activity components. */
public abstract class ActivityBuilderBase {
    public abstract ActivityComponentBuilder newActivityComponentBuilder();
}
