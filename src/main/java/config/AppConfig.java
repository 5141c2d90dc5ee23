package config;

/**
 * App-wide switches for the account screens.
 */
public class AppConfig {
    /** Lets the user pick a country / area code for a phone number (select_country_activity). */
    public static boolean countrySelectEnabled = true;
}
