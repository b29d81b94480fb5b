/*
 * Single callback through which a view receives its recomputed stroke color.
 */
package com.brilano.rclayout.helper;

/**
 * 圆角裁剪控件：RCHelper 按控件状态回写描边颜色
 */
public interface RCAttrs {
    void setStrokeColor(int strokeColor);
}
