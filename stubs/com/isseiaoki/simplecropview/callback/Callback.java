// Stand-in for SimpleCropView's callback base (the library is not served by the registry).
package com.isseiaoki.simplecropview.callback;

public interface Callback {
    void onError(Throwable e);
}
