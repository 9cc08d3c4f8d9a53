/* Stand-in for the host framework that loads this plug-in: not rebuilt, only what the adapters call. */
package com.quicksdk.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The plug-in's settings, read from quicksdk_config.properties; the host may change a value at run time. */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private final Properties values = new Properties();

    private AppConfig() {
        try (InputStream in = AppConfig.class.getResourceAsStream("/quicksdk_config.properties")) {
            values.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("quicksdk_config.properties cannot be read", e);
        }
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getConfigValue(String key) {
        return values.getProperty(key);
    }

    public void setConfigValue(String key, String value) {
        values.setProperty(key, value);
    }

    public String getChannelType() {
        return getConfigValue("channel_type");
    }

    public String getProductCode() {
        return getConfigValue("product_code");
    }
}
