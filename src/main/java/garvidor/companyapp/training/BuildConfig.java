package garvidor.companyapp.training;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "garvidor.companyapp.edna";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "product";
    public static final int VERSION_CODE = 17;
    public static final String VERSION_NAME = "1.2.5";
    public static final String RSA_KEY_CAFEBAZAAR = "";
    public static final String APP_UUID = "APP_UUID_PLACEHOLDER";
    public static final String folder_name = "academy";

    public static final boolean isVideoSplash = true;

    public static final String APPNAME = "academy";

    public static final String BASE_URL_API = "https://app.academy.example/api/";

    public static final int pdf_version = 4;

    public static final String pdf_link = "http://panel.vendor.example/uploads/application/pdfReader_V4.apk";
}
