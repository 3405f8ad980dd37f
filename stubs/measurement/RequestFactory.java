// Stand-in for the Google Mobile Ads SDK's measurement request builders: nothing to build here.
package measurement;

public final class RequestFactory {
    public static void createWebSourceRequest() {
    }

    public static void createTriggerRequest() {
    }

    public static void createDeletionRequest() {
    }
}
