/*
 * Static helpers that build AMap marker animations. Scale and alpha animations get a given
 * duration and interpolator, and a 300 ms bounce moves a marker toward a point 20 dp above it on
 * screen and back.
 */
package com.fendatix.changan.support;

import android.graphics.Point;
import android.view.animation.Interpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.fendatix.changan.app.GlobalContext;

/**
 * 标记点动画
 */
public class MarkerAnimations {

  /**
   * Throws on construction, so the class can only be used through its static methods.
   */
  public MarkerAnimations() {
    throw new UnsupportedOperationException("cannot be instantiated");
  }

  /**
   * Returns a scale animation.
   */
  public static Animation scaleAnimation(float startX, float endX, float startY, float endY, long duration,
                                  Interpolator i) {
    ScaleAnimation animation = new ScaleAnimation(startX, endX, startY, endY);
    animation.setDuration(duration);
    animation.setInterpolator(i);
    return animation;
  }

  /**
   * return an alpha animation.
   *
   */
  public static Animation alphaAnimation(float startAlpha, float endAlpha, long duration,
                                  Interpolator i) {
    AlphaAnimation animation = new AlphaAnimation(startAlpha, endAlpha);
    animation.setDuration(duration);
    animation.setInterpolator(i);
    return animation;
  }

  /**
   * 标记点跳动动画
   *
   * @param amap {@link AMap}
   * @param mark {@link Marker} 需要跳动的标记点
   */
  public static void bounceMarker(AMap amap, Marker mark) {
    if (amap == null || mark == null) {
      return;
    }
    LatLng markerLatLng = mark.getPosition();
    // Works in screen pixels, so the offset is a fixed 20 dp at any zoom level. Subtracting from y
    // moves the point upward, since screen y grows downward.
    Point markerPoint = amap.getProjection().toScreenLocation(markerLatLng);
    markerPoint.y -= DensityUtils.dp2px(GlobalContext.getInstance(), 20.0F);
    LatLng target = amap.getProjection().fromScreenLocation(markerPoint);
    TranslateAnimation translateAnimation = new TranslateAnimation(target);
    // The fraction rises from 0 to 0.5 and falls back to 0, so the marker climbs about halfway to
    // the target (about 10 dp) and ends where it started. For example, t = 0.25 gives 0.375, t =
    // 0.5 gives 0.5, t = 0.75 gives about 0.067, and t = 1 gives 0.
    Interpolator i = input -> {
      // y = 0.5 - 2(0.5-t)^2 when t in [0, 0.5]
      // y = 0.5 - √((t - 0.5)(1.5 - t)) when t in (0.5, 1]
      if (input <= 0.5) {
        double d = 0.5 - input;
        return (float) (0.5 - 2.0 * d * d);
      } else {
        return (float) (0.5 - Math.sqrt((input - 0.5f)*(1.5f - input)));
      }
    };
    translateAnimation.setInterpolator(i);
    // 整个移动所需要的时间
    translateAnimation.setDuration(300);
    // 设置动画
    mark.setAnimation(translateAnimation);
    // 开始动画
    mark.startAnimation();
  }
}
