package unnamed;

/** Passed to the component's builders, which ignore it. */
public final class ComponentFactory {
}
