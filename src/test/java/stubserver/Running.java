package stubserver;

/** The one replacement server of a test run; its package is shared by every Robolectric sandbox. */
public class Running {
    public static final ErpServer SERVER = new ErpServer();

    static {
        try {
            SERVER.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("zyerp.base_url", SERVER.baseUrl());
    }
}
