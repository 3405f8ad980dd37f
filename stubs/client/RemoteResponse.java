// Stand-in for the Google Mobile Ads SDK's remote response.
package client;

public interface RemoteResponse {
}
