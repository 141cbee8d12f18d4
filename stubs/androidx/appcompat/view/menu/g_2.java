// Scrambled int-kind runnable (no served class by this name). Kind 6: asks the connected
// measurement service for the app triggers of a bundle, fills the shared reference and wakes
// its waiter.
package androidx.appcompat.view.menu;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.measurement.RequestInfo;
import app.measurement.ServiceHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class g_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;

    public g_2(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                AtomicReference result = (AtomicReference) b;
                synchronized (result) {
                    try {
                        result.set(((ServiceHelper) a).service.getAppTriggers((Bundle) d, (RequestInfo) c));
                    } catch (RemoteException e) {
                        Log.e("Measurement", "Failed to get trigger URIs", e);
                    } finally {
                        result.notify();
                    }
                }
                return;
            }
        }
    }
}
