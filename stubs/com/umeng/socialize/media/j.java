// Stand-in for the share SDK's web page media (not served by any registry); its member names are
// the ones the app calls, kept as written.
package com.umeng.socialize.media;

public class j {
    public final String url;
    public String title;
    public String description;

    public j(String url) {
        this.url = url;
    }

    public void 鞜璵鸤俷生唬檑焚檤媓旇蟥晱(String title) {
        this.title = title;
    }

    public void 噺寺穋榷輓斻亰纼烛(String description) {
        this.description = description;
    }

    /**
     * The thumbnail; a text share carries no image, so it is not kept.
     */
    public void 噺寺穋榷輓斻亰纼烛(UMImage thumb) {
    }
}
