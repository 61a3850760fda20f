package app.beauty

/**
 * One pass of the lip colour, blush or foundation tool: the colour's index in the tool's list, the
 * strength from the slider and, for lips, whether the inner mouth is cleared again.
 */
data class LipColorParams(val colorIndex: Int, val intensity: Int, val drawInner: Boolean)
