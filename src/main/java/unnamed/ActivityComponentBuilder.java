package unnamed;

/** Builder of an activity component. */
public interface ActivityComponentBuilder {
}
