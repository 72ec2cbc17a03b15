// Stand-in for the maker's colour type: one colour as 0xAARRGGBB.
package org.melmevik.compose.render

data class PolyColor(val argb: Int)
