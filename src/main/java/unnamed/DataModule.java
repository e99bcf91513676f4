package unnamed;

/** Module of the data layer (preferences, session, API); holds nothing. */
public final class DataModule {
}
