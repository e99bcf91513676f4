/*
 * An options type with no state; DEFAULT is one shared instance of it.
 */
package unnamed;

/** Sign-in options of a ClientSettings; DEFAULT is what the builder passes. */
public final class SignInConfig {
    public static final SignInConfig DEFAULT = new SignInConfig();
}
