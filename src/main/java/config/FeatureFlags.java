package config;

/**
 * Switches for the sign-in ways the login screen offers besides SMS code and password.
 */
public class FeatureFlags {
    /** One-key login with the carrier number. */
    public static boolean oneKeyLoginEnabled = true;
    /** WeChat and QQ login. */
    public static boolean thirdPartyLoginEnabled = true;
}
