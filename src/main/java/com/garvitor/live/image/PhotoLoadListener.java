package com.garvitor.live.image;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * The crop of a photo shown as an example: the middle of it, filling the view, before any
 * rounded corners.
 */
public class PhotoLoadListener extends CenterCrop {
}
