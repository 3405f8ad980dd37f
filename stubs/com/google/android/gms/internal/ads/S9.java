// Stand-in for the Google Mobile Ads SDK's native ad assets: headline, call to action, price,
// store, advertiser and media content.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface S9 {
    String r() throws RemoteException;

    String t() throws RemoteException;

    String w() throws RemoteException;

    String O() throws RemoteException;

    String l() throws RemoteException;

    i9 h() throws RemoteException;
}
