// Stand-in for the Google Mobile Ads SDK's remote ad manager.
package client;

import android.os.RemoteException;

public interface RemoteAdManager {
    RemoteResponse fetchResponse() throws RemoteException;
}
