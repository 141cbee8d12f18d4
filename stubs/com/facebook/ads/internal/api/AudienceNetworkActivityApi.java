// Stand-in for the Audience Network SDK (not served): the delegate an AudienceNetworkActivity
// hands its lifecycle to; the implementer's methods are looked up by the SDK, none are named here.
package com.facebook.ads.internal.api;

public interface AudienceNetworkActivityApi {
}
