/*
 * Client-side binder proxy that turns each MeasurementService call into one transaction on the
 * wrapped IBinder. Every method gets a data parcel from the base class, writes its arguments in a
 * fixed order and sends it with a fixed transaction code. Void methods use transactNoReply.
 * Methods that return a value use transactForReply, read the result from the reply parcel and
 * recycle the reply before returning. The class declares no fields, so the codes and the argument
 * order are its whole contract with the remote side.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseBinderProxy;


import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BaseBinderProxy implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // Hands the binder, the descriptor string and the extra value to the base class unchanged;
        // every transaction below goes through them.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 2);
    }

    @Override
    public final void beginSession(RequestInfo requestInfo) {
        Parcel data = obtainParcel();
        // Typed parcelables go behind a 1 (present) or 0 (null) marker. Each method writes its
        // arguments in the fixed order the remote reader expects.
        data.writeTypedObject(requestInfo, 0);
        // Code 25 is how the remote side identifies this call. Changing it would run a different
        // remote method on the same parcel.
        transactNoReply(data, 25);
    }

    @Override
    public final List getUserProperties(String origin, String propertyName, boolean includeInternal, RequestInfo requestInfo) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(origin);
        data.writeString(propertyName);
        // The boolean is sent as an int, 1 for true and 0 for false.
        data.writeInt(includeInternal ? 1 : 0);
        data.writeTypedObject(requestInfo, 0);
        // Arguments are written as origin, propertyName, includeInternal, then RequestInfo, and
        // the remote reader for code 14 must read them in that order.
        Parcel reply = transactForReply(data, 14);
        // createTypedArrayList returns null if the remote side wrote a negative length, so the
        // returned list may be null.
        ArrayList list = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        // The reply is recycled only after the list has been built from it, because a recycled
        // parcel goes back to the pool and must not be read again.
        reply.recycle();
        return list;
    }

    @Override
    public final List getConditionalUserProperties(String origin, String propertyNamePrefix, RequestInfo requestInfo) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(origin);
        data.writeString(propertyNamePrefix);
        data.writeTypedObject(requestInfo, 0);
        Parcel reply = transactForReply(data, 16);
        ArrayList list = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void disconnectApp(RequestInfo requestInfo) {
        Parcel data = obtainParcel();
        data.writeTypedObject(requestInfo, 0);
        transactNoReply(data, 18);
    }

    @Override
    public final String getAppInstanceId(RequestInfo requestInfo) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeTypedObject(requestInfo, 0);
        Parcel reply = transactForReply(data, 11);
        // readString yields null if the remote side wrote a null string.
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    @Override
    public final void initializeApp(RequestInfo requestInfo) {
        Parcel data = obtainParcel();
        data.writeTypedObject(requestInfo, 0);
        transactNoReply(data, 20);
    }

    @Override
    public final List getUserPropertiesWithOrigin(String appId, String origin, String propertyName, boolean includeInternal) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(appId);
        data.writeString(origin);
        data.writeString(propertyName);
        data.writeInt(includeInternal ? 1 : 0);
        Parcel reply = transactForReply(data, 15);
        ArrayList list = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void setConditionalUserProperty(ConditionalPropertyParcel conditionalPropertyParcel, RequestInfo requestInfo) {
        Parcel data = obtainParcel();
        // Payload first, then RequestInfo. setUserProperty and logEvent use the same layout and
        // differ only in their codes.
        data.writeTypedObject(conditionalPropertyParcel, 0);
        data.writeTypedObject(requestInfo, 0);
        transactNoReply(data, 12);
    }

    @Override
    public final void startSession(RequestInfo requestInfo) {
        Parcel data = obtainParcel();
        data.writeTypedObject(requestInfo, 0);
        transactNoReply(data, 26);
    }

    @Override
    public final void endSession(RequestInfo requestInfo) {
        Parcel data = obtainParcel();
        data.writeTypedObject(requestInfo, 0);
        transactNoReply(data, 27);
    }

    @Override
    public final void setUserProperty(UserAttributeParcel userAttributeParcel, RequestInfo requestInfo) {
        Parcel data = obtainParcel();
        data.writeTypedObject(userAttributeParcel, 0);
        data.writeTypedObject(requestInfo, 0);
        transactNoReply(data, 2);
    }

    @Override
    public final void logEvent(EventParcel eventParcel, RequestInfo requestInfo) {
        Parcel data = obtainParcel();
        data.writeTypedObject(eventParcel, 0);
        data.writeTypedObject(requestInfo, 0);
        // Same parcel layout as setUserProperty, where code 2 is used; here code 1 selects the
        // event call.
        transactNoReply(data, 1);
    }

    @Override
    public final byte[] getEventBytes(EventParcel eventParcel, String appId) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeTypedObject(eventParcel, 0);
        data.writeString(appId);
        Parcel reply = transactForReply(data, 9);
        // createByteArray returns null when the remote side wrote a negative length.
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override
    public final void clearStoredData(RequestInfo requestInfo) {
        Parcel data = obtainParcel();
        data.writeTypedObject(requestInfo, 0);
        transactNoReply(data, 4);
    }

    @Override
    public final void uploadBatches(RequestInfo requestInfo) {
        Parcel data = obtainParcel();
        data.writeTypedObject(requestInfo, 0);
        transactNoReply(data, 6);
    }

    @Override
    public final SessionInfo getCurrentSession(RequestInfo requestInfo) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeTypedObject(requestInfo, 0);
        Parcel reply = transactForReply(data, 21);
        // The session is optional in the reply and may be null.
        SessionInfo sessionInfo = reply.readTypedObject(SessionInfo.CREATOR);
        reply.recycle();
        return sessionInfo;
    }

    @Override
    public final List getAppTriggers(Bundle bundle, RequestInfo requestInfo) throws RemoteException {
        Parcel data = obtainParcel();
        // RequestInfo is written before the bundle here, the reverse of setDefaultEventParams;
        // each order has to match what the remote side reads for its code.
        data.writeTypedObject(requestInfo, 0);
        data.writeTypedObject(bundle, 0);
        Parcel reply = transactForReply(data, 24);
        // Entries are rebuilt with AppTrigger.CREATOR, so the remote side must have written
        // AppTrigger parcels.
        ArrayList list = reply.createTypedArrayList(AppTrigger.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void onTimestampReceived(long timestamp, String name, String appId, String packageName) {
        Parcel data = obtainParcel();
        // The timestamp is written first as a 64-bit long, followed by three strings.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(appId);
        data.writeString(packageName);
        transactNoReply(data, 10);
    }

    @Override
    public final List getConditionalUserPropertiesWithOrigin(String appId, String origin, String propertyNamePrefix) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(appId);
        data.writeString(origin);
        data.writeString(propertyNamePrefix);
        // Same argument layout as getUserPropertiesWithOrigin minus the boolean, read back as
        // ConditionalPropertyParcel entries.
        Parcel reply = transactForReply(data, 17);
        ArrayList list = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void setDefaultEventParams(Bundle bundle, RequestInfo requestInfo) {
        Parcel data = obtainParcel();
        // Bundle first, then RequestInfo; compare getAppTriggers, which writes them the other way
        // round.
        data.writeTypedObject(bundle, 0);
        data.writeTypedObject(requestInfo, 0);
        transactNoReply(data, 19);
    }
}
