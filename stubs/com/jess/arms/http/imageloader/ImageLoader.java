// Stand-in for MVPArms 2.5.2 (not served): the image loader that the AppComponent hands to the
// presenters. They only hold it; the app loads its images with Glide directly.
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
