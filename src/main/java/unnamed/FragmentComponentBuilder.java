package unnamed;

/** Builder of a fragment component. */
public interface FragmentComponentBuilder {
}
