package unnamed;

/** Builder of the activity-retained component. */
public interface ActivityRetainedComponentBuilder {
}
