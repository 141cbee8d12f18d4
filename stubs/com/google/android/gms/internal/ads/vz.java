// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): the overlay display service.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;


public interface vz {
    void l1(String callerPackage, Bundle args, Cz callback) throws RemoteException;

    void C0(Bundle args, Cz callback) throws RemoteException;
}
