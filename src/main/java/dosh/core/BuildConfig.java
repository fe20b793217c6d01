package dosh.core;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String CDLX_CAE_DEV_BASE_URL = "https://cae-gateway.example/dev/d67c7e7ef/appId/";
    public static final String CDLX_CAE_PROD_BASE_URL = "https://cae-gateway.example/dev/d67c7e7ef/appId/";
    public static final String CDLX_GQL_DEV_BASE_URL = "https://gql-gateway.example/";
    public static final String CDLX_GQL_PROD_BASE_URL = "https://%s-public.offers.example/api/";
    public static final Boolean DOSH_LOGGING_ENABLED = Boolean.FALSE;
    public static final String DOSH_APP_ID_PROD = "YOUR_APP_ID";
    public static final String DOSH_APP_ID_DEV = "YOUR_APP_ID";
    // The SDK's backend: here the stand-in of stubs/offers on this machine (its default port).
    public static final String DOSH_CAE_PROD_BASE_URL = "http://127.0.0.1:8090/cae/d67c7e7ef/appId/";
    public static final String DOSH_CAE_DEV_BASE_URL = "https://devapi.rewards.example/cae/d67c7e7ef/appId/";
    public static final String DOSH_GQL_DEV_BASE_URL = "https://devapi.rewards.example/consumer/";
    public static final String DOSH_GQL_PROD_BASE_URL = "http://127.0.0.1:8090/consumer/";
    public static final String DOSH_ROOT_TAG = "PoweredByDosh";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "dosh.core";
    public static final String SOME_PER_BUILD = "BLAH_BUILD_RELEASE";
    public static final String SOME_PER_FLAVOR = "BLAH_FLAVOR_EXTERNAL";
    public static final String FLAVOR = "external";
    public static final Boolean IS_SDK = true;
    public static final String VERSION_NAME = "3.0.2";
}
