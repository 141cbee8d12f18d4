// Stand-in for the AppLovin SDK (not served): the configuration reported after initialize.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
