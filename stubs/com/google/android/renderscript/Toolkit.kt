// Stand-in for the RenderScript Intrinsics Replacement Toolkit's Toolkit (its native library is not
// served by any registry): blur is a plain box blur (two passes of a horizontal and vertical
// running mean) over the ARGB pixels, returning a new bitmap.
package com.google.android.renderscript

import android.graphics.Bitmap

object Toolkit {
    fun blur(inputBitmap: Bitmap, radius: Int): Bitmap {
        require(radius in 1..25) { "The radius should be between 1 and 25. $radius provided." }
        val width = inputBitmap.width
        val height = inputBitmap.height
        val pixels = IntArray(width * height)
        inputBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val scratch = IntArray(pixels.size)
        repeat(2) {
            boxPass(pixels, scratch, width, height, radius, 1, width)
            boxPass(scratch, pixels, height, width, radius, width, 1)
        }
        // Output is always ARGB_8888 in this stub, whatever the input; the Toolkit keeps an
        // ALPHA_8 input as ALPHA_8 and rejects configs other than ARGB_8888 and ALPHA_8.
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    /**
     * One running-mean pass along lines of [length] pixels ([step] apart inside a line, [lineStep]
     * between lines); edge pixels are repeated past the ends.
     */
    private fun boxPass(src: IntArray, dst: IntArray, length: Int, lines: Int, radius: Int, step: Int, lineStep: Int) {
        val window = 2 * radius + 1
        for (line in 0 until lines) {
            val base = line * lineStep
            val sums = IntArray(4)
            for (i in -radius..radius) {
                add(sums, src[base + i.coerceIn(0, length - 1) * step], 1)
            }
            for (i in 0 until length) {
                dst[base + i * step] = ((sums[0] / window) shl 24) or ((sums[1] / window) shl 16) or
                    ((sums[2] / window) shl 8) or (sums[3] / window)
                add(sums, src[base + (i + radius + 1).coerceAtMost(length - 1) * step], 1)
                add(sums, src[base + (i - radius).coerceAtLeast(0) * step], -1)
            }
        }
    }

    private fun add(sums: IntArray, color: Int, sign: Int) {
        sums[0] += sign * (color ushr 24)
        sums[1] += sign * ((color shr 16) and 0xFF)
        sums[2] += sign * ((color shr 8) and 0xFF)
        sums[3] += sign * (color and 0xFF)
    }
}
