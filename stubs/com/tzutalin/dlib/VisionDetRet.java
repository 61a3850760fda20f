// Stand-in for dlib-android's VisionDetRet (not served by any registry): one detected face, its
// box and landmarks in bitmap pixels.
package com.tzutalin.dlib;

import android.graphics.Point;

import java.util.ArrayList;

public class VisionDetRet {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final ArrayList<Point> landmarks = new ArrayList<>();

    VisionDetRet(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Adds a landmark given as a fraction of the box's width and height. */
    void addLandmark(double fractionX, double fractionY) {
        landmarks.add(new Point((int) Math.round(left + fractionX * (right - left)),
                (int) Math.round(top + fractionY * (bottom - top))));
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public ArrayList<Point> getFaceLandmarks() {
        return landmarks;
    }
}
