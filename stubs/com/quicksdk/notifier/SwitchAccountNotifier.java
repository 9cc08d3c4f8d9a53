/* Stand-in for the host framework that loads this plug-in: not rebuilt, only what the adapters call. */
package com.quicksdk.notifier;

/** Reports a switch of account in the same three forms as a login, so Connect takes either. */
public interface SwitchAccountNotifier extends LoginNotifier {
}
