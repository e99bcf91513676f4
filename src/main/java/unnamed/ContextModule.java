package unnamed;

/** Module of the view-model helpers; holds nothing. */
public final class ContextModule {
}
