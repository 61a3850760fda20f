// Stand-in for dlib-android's FaceDet (a native face and landmark detector, not served by any
// registry): it finds one face per bitmap, its box placed by proportion inside the bitmap and its
// 68 landmarks placed by proportion inside the box, in dlib's 68-point order (jaw 0-16, brows
// 17-26, nose 27-35, eyes 36-47, mouth 48-67). The model file is not read.
package com.tzutalin.dlib;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class FaceDet {
    public FaceDet(String landmarkModelPath) {
    }

    public List<VisionDetRet> detect(Bitmap bitmap) {
        List<VisionDetRet> faces = new ArrayList<>();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Under 2 pixels on either side gives no face; any larger bitmap gives exactly one,
        // whatever it shows.
        if (width < 2 || height < 2) {
            return faces;
        }
        VisionDetRet face = new VisionDetRet(Math.round(width * 0.25f), Math.round(height * 0.2f),
                Math.round(width * 0.75f), Math.round(height * 0.75f));
        // Jaw: a lower half ellipse from the left temple over the chin to the right temple.
        for (int i = 0; i <= 16; i++) {
            double angle = Math.PI * i / 16;
            face.addLandmark(0.5 - 0.5 * Math.cos(angle), 0.3 + 0.7 * Math.sin(angle));
        }
        // Brows: two arches over the eyes.
        for (double start : new double[]{0.12, 0.58}) {
            for (int i = 0; i <= 4; i++) {
                face.addLandmark(start + 0.075 * i, 0.25 - 0.05 * Math.sin(Math.PI * i / 4));
            }
        }
        // Nose: bridge down the middle, then the base from left to right.
        for (int i = 0; i < 4; i++) {
            face.addLandmark(0.5, 0.35 + 0.08 * i);
        }
        for (int i = 0; i < 5; i++) {
            face.addLandmark(0.4 + 0.05 * i, i == 2 ? 0.67 : 0.65);
        }
        // Eyes: from the left corner over the top lid to the right corner, then the lower lid.
        for (double centerX : new double[]{0.3, 0.7}) {
            addRing(face, centerX, 0.38, 0.08, 0.03, 6);
        }
        // Mouth: the outer lip line (12 points), then the inner one (8 points).
        addRing(face, 0.5, 0.8, 0.15, 0.06, 12);
        addRing(face, 0.5, 0.8, 0.1, 0.03, 8);
        faces.add(face);
        return faces;
    }

    /** count points around an ellipse, clockwise from its left end (upper half first). */
    private static void addRing(VisionDetRet face, double centerX, double centerY, double halfWidth, double halfHeight, int count) {
        for (int i = 0; i < count; i++) {
            double angle = Math.PI - 2 * Math.PI * i / count;
            face.addLandmark(centerX + halfWidth * Math.cos(angle), centerY - halfHeight * Math.sin(angle));
        }
    }
}
