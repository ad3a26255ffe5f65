// Stand-in for the unserved com.daasuu.ei Ease: the easing curves EasingInterpolator can use (only the one the app uses).
package com.daasuu.ei;

public enum Ease { QUART_IN_OUT }
