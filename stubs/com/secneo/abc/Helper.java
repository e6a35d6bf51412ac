// Stand-in for the app packer's loader (not served by any registry): the app is not packed here,
// so there is nothing to load.
package com.secneo.abc;

import android.app.Application;

public class Helper {

    public static void install(Application application) {
    }
}
