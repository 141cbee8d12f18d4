// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a callable that runs a consent action handler on an action and its args.
package com.google.android.gms.internal.ads;

import consent.ActionHandler;

import java.util.concurrent.Callable;

import org.json.JSONObject;


public final class Ek implements Callable<Boolean> {
    public final ActionHandler handler;
    public final String action;
    public final JSONObject args;
    public final int kind;

    public Ek(ActionHandler handler, String action, JSONObject args, int kind) {
        this.handler = handler;
        this.action = action;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        return handler.handle(action, args);
    }
}
