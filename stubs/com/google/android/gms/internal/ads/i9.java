// Stand-in for the Google Mobile Ads SDK's media content.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import client.RemoteResponse;

public interface i9 {
    RemoteResponse c() throws RemoteException;
}
