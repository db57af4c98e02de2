package com.garvitor.live.utils.transform;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Glide transformation that crops an image to a circle (the avatars): Glide's CircleCrop.
 */
public class CircleTransform extends CircleCrop {
}
