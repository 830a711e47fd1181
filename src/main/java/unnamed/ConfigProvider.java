/*
 * Holds the app's settings, read once from the class path resource app-settings.properties into a
 * Properties object when the singleton is created. Every lookup goes through text(key, default): a
 * system property of the same name wins over the file, and a missing or blank result falls back to
 * the default. number and the numeric getters parse that text, so a missing key gives 0 while a
 * non-numeric value throws. The many named getters are fixed keys over the same lookup.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's settings: one plain file, app-settings.properties, on the class path. AppConstants reads its values
 * through getConfig(); the app's other constants (product code, hosts, keys) come from the same file.
 */
public class ConfigProvider {
    /**
     * Created eagerly when the class loads, so the settings file is read exactly once for the
     * process.
     */
    private static final ConfigProvider INSTANCE = new ConfigProvider();
    private final Config config = new Config();

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        /**
         * Filled only by the constructor; later lookups never reload the file.
         */
        private final Properties settings = new Properties();

        /**
         * A missing resource leaves settings empty, so each lookup falls back to its default; an
         * IOException is printed rather than thrown, so construction does not fail on it.
         */
        Config() {
            try (InputStream in = ConfigProvider.class.getResourceAsStream("/app-settings.properties")) {
                if (in != null) settings.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public String text(String key) {
            // Missing and blank keys both come back as "".
            return text(key, "");
        }

        /** The setting's value; a system property of the same name, where set, takes its place. */
        public String text(String key, String defaultValue) {
            // Lookup order is system property, then file value, then defaultValue; e.g. a file
            // line "config.value.11 = abc " gives "abc", and a blank value gives the default.
            // defaultValue must be non-null when the key may be absent, or trim() throws.
            String value = System.getProperty(key, settings.getProperty(key, defaultValue)).trim();
            return value.isEmpty() ? defaultValue : value;
        }

        public int number(String key) {
            // A missing or blank key parses "0" to 0; text such as "12x" throws
            // NumberFormatException, e.g. " 42 " is trimmed and gives 42.
            return Integer.parseInt(text(key, "0"));
        }

        /**
         * Parsed as an int through number, so the same 0 default and parse errors apply.
         */
        public int getConfigValue10() { return number("config.value.10"); }
        public String getConfigValue11() { return text("config.value.11"); }
        public String getConfigValue12() { return text("config.value.12"); }
        public String getConfigValue13() { return text("config.value.13"); }
        public String getConfigValue14() { return text("config.value.14"); }
        public String getConfigValue15() { return text("config.value.15"); }
        public String getConfigValue16() { return text("config.value.16"); }
        public String getConfigValue17() { return text("config.value.17"); }
        public String getConfigValue18() { return text("config.value.18"); }
        public String getConfigValue19() { return text("config.value.19"); }
        public String getConfigValue20() { return text("config.value.20"); }
        public String getConfigValue21() { return text("config.value.21"); }
        public String getConfigValue22() { return text("config.value.22"); }
        public String getConfigValue23() { return text("config.value.23"); }
        public String getConfigValue24() { return text("config.value.24"); }
        public String getConfigValue25() { return text("config.value.25"); }
        public String getConfigValue26() { return text("config.value.26"); }
        public String getConfigValue27() { return text("config.value.27"); }
        public String getConfigValue28() { return text("config.value.28"); }
        public String getConfigValue29() { return text("config.value.29"); }
        public String getConfigValue30() { return text("config.value.30"); }
        public String getConfigValue31() { return text("config.value.31"); }
        public String getConfigValue32() { return text("config.value.32"); }
        public String getConfigValue33() { return text("config.value.33"); }
        public String getConfigValue34() { return text("config.value.34"); }
        public String getConfigValue35() { return text("config.value.35"); }
        /**
         * Same rule as number but parsed as a long, so a missing or blank key gives 0L.
         */
        public long getConfigValue36() { return Long.parseLong(text("config.value.36", "0")); }
        public String getConfigValue37() { return text("config.value.37"); }
        public String getConfigValue38() { return text("config.value.38"); }
        public String getConfigValue39() { return text("config.value.39"); }
        public String getConfigValue40() { return text("config.value.40"); }
        public String getConfigValue41() { return text("config.value.41"); }
        public String getConfigValue42() { return text("config.value.42"); }
        public String getConfigValue43() { return text("config.value.43"); }
        /**
         * Parsed as an int; missing or blank gives 0.
         */
        public int getConfigValue44() { return number("config.value.44"); }
        public String getConfigValue45() { return text("config.value.45"); }
        public String getConfigValue46() { return text("config.value.46"); }
        public String getConfigValue47() { return text("config.value.47"); }
        public String getConfigValue48() { return text("config.value.48"); }
        public String getConfigValue49() { return text("config.value.49"); }
        public String getConfigValue50() { return text("config.value.50"); }
        public String getConfigValue51() { return text("config.value.51"); }
        public String getConfigValue52() { return text("config.value.52"); }
        public String getConfigValue53() { return text("config.value.53"); }
        public String getConfigValue54() { return text("config.value.54"); }
        public String getConfigValue55() { return text("config.value.55"); }
        public String getConfigValue56() { return text("config.value.56"); }
        public String getConfigValue57() { return text("config.value.57"); }
        public String getConfigValue58() { return text("config.value.58"); }
        public String getConfigValue59() { return text("config.value.59"); }
        public String getConfigValue60() { return text("config.value.60"); }
        public String getConfigValue61() { return text("config.value.61"); }
        public String getConfigValue62() { return text("config.value.62"); }
        public String getConfigValue63() { return text("config.value.63"); }
        public String getConfigValue64() { return text("config.value.64"); }
        public String getConfigValue65() { return text("config.value.65"); }
        public String getConfigValue66() { return text("config.value.66"); }
        public String getConfigValue67() { return text("config.value.67"); }
        /**
         * Parsed as an int; missing or blank gives 0.
         */
        public int getConfigValue68() { return number("config.value.68"); }
        public String getConfigValue69() { return text("config.value.69"); }

        /**
         * Read from keys outside the numbered config.value series, with the same fallback rules.
         */
        public String getExtraText() { return text("extra.text"); }
        public int getExtraLimit() { return number("extra.limit"); }
    }
}
