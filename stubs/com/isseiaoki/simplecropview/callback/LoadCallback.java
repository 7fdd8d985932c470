// Stand-in for SimpleCropView's load callback (the library is not served by the registry); the
// code's version hands over the loaded bitmap.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface LoadCallback extends Callback {
    void onSuccess(Bitmap loaded);
}
