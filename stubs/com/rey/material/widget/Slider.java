// Stand-in for the Material library's Slider: a SeekBar of discrete steps that reports each change
// of its value to one listener.
package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class Slider extends SeekBar implements SeekBar.OnSeekBarChangeListener {
  public interface OnPositionChangeListener {
    void onPositionChanged(Slider slider, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue);
  }

  private OnPositionChangeListener listener;
  private int value;

  public Slider(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnSeekBarChangeListener(this);
  }

  public void setOnPositionChangeListener(OnPositionChangeListener listener) {
    this.listener = listener;
  }

  public void setValue(float value, boolean animation) {
    // The animation flag is ignored in this stub, unlike the library's Slider, which animates
    // toward the new value when it is true.
    setProgress(Math.round(value));
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    int oldValue = value;
    value = progress;
    if (listener != null) {
      listener.onPositionChanged(this, fromUser, (float) oldValue / getMax(), (float) progress / getMax(), oldValue, progress);
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {}

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {}
}
