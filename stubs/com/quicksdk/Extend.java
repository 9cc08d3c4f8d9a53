/* Stand-in for the host framework that loads this plug-in: not rebuilt, only what the adapters call. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

/** Hands a plugin call to the plugin that the host registered; with none it only logs. */
public class Extend {
    /** The host's plugin, which receives each call's function type and arguments. */
    public interface Plugin {
        void call(Activity activity, int funcType, Object... args);
    }

    private static final Extend INSTANCE = new Extend();

    private Plugin plugin;

    public static Extend getInstance() {
        return INSTANCE;
    }

    public void setPlugin(Plugin plugin) {
        this.plugin = plugin;
    }

    public void callPlugin(Activity activity, int funcType, Object... args) {
        if (plugin == null) {
            Log.w("Extend", "no plugin registered for callPlugin " + funcType);
        } else {
            plugin.call(activity, funcType, args);
        }
    }
}
