/*
 * Declares the calls a client can make on the remote measurement service: session control, logging
 * events, user and conditional user properties, triggers, default event parameters and clearing or
 * uploading stored data. Methods that return a value declare RemoteException. The void ones do
 * not, so an implementation cannot pass binder failures to callers as a checked exception.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService extends IInterface {
    void beginSession(RequestInfo requestInfo);

    /**
     * Returns a raw List. The proxy fills it with UserAttributeParcel entries, so callers cast the
     * elements and must allow a null list.
     */
    List getUserProperties(String origin, String propertyName, boolean includeInternal, RequestInfo requestInfo) throws RemoteException;

    List getConditionalUserProperties(String origin, String propertyNamePrefix, RequestInfo requestInfo) throws RemoteException;

    void disconnectApp(RequestInfo requestInfo);

    String getAppInstanceId(RequestInfo requestInfo) throws RemoteException;

    void initializeApp(RequestInfo requestInfo);

    /**
     * Variant that names the app by appId and origin and sends no RequestInfo.
     */
    List getUserPropertiesWithOrigin(String appId, String origin, String propertyName, boolean includeInternal) throws RemoteException;

    void setConditionalUserProperty(ConditionalPropertyParcel conditionalPropertyParcel, RequestInfo requestInfo);

    void startSession(RequestInfo requestInfo);

    void endSession(RequestInfo requestInfo);

    void setUserProperty(UserAttributeParcel userAttributeParcel, RequestInfo requestInfo);

    void logEvent(EventParcel eventParcel, RequestInfo requestInfo);

    /**
     * Returns the event serialized to bytes. The proxy returns null when the remote side wrote a
     * negative length.
     */
    byte[] getEventBytes(EventParcel eventParcel, String appId) throws RemoteException;

    void clearStoredData(RequestInfo requestInfo);

    void uploadBatches(RequestInfo requestInfo);

    SessionInfo getCurrentSession(RequestInfo requestInfo) throws RemoteException;

    List getAppTriggers(Bundle bundle, RequestInfo requestInfo) throws RemoteException;

    void setDefaultEventParams(Bundle bundle, RequestInfo requestInfo);

    /**
     * The only call here that takes a raw long as its first argument and no RequestInfo.
     */
    void onTimestampReceived(long timestamp, String name, String appId, String packageName);

    List getConditionalUserPropertiesWithOrigin(String appId, String origin, String propertyNamePrefix) throws RemoteException;

}
