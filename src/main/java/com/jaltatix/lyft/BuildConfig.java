package com.jaltatix.lyft;

import com.jaltatix.api.client.model.Channel;
import com.jaltatix.api.client.model.Country;
import com.jaltatix.api.client.model.Currency;
import com.jaltatix.api.client.model.Language;

/**
 * The build's constants, which Gradle would generate: the production build of the app (the values
 * App.kt and core.custom.Environment name for it).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.jaltatix.lyft";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "prod";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "2.1.11";
    // Environment.PROD: envName, configName and baseUrl.
    public static final String ENV_NAME = "PROD";
    public static final String CONFIG_ENV_NAME = "production";
    // The backend's address: here the stand-in of stubs/backend on this machine (its default port).
    public static final String API_BASE_PATH = "http://127.0.0.1:8080";
    // The USPS address check: here its stand-in, served by the same stand-in process.
    public static final String USPS_BASE_PATH = "http://127.0.0.1:8080/ShippingAPI.dll";
    public static final String VGS_BASE_PATH = "http://127.0.0.1:8080";
    // Contentful's delivery API: here the stand-in of stubs/contentful on this machine (its default port),
    // which also serves the Android-config hosts and Contentful's asset host (App.kt's hostsOnThisMachine).
    public static final String CONTENTFUL_BASE_PATH = "http://127.0.0.1:8081/";
    public static final Channel DEFAULT_CHANNEL = Channel.LYFT;
    public static final Country DEFAULT_COUNTRY = Country.US;
    public static final Currency DEFAULT_CURRENCY = Currency.USD;
    public static final Language DEFAULT_LANGUAGE = Language.EN;
}
