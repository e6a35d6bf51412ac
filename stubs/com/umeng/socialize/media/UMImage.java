// Stand-in for the share SDK's image (not served by any registry). The stand-in shares text only,
// so the picture, by URL or by resource, is not kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
