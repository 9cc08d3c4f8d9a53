/* Stand-in for the host framework that loads this plug-in: not rebuilt, only what the adapters call. */
package com.quicksdk;

/** The game's callback for an extend function's result. */
public interface BaseCallBack {
    void onSuccess(Object result);
}
