package com.dranorio.zyerp.easy.home

/**
 * One home tile: its number, icon and name. Tiles built unselected are the optional ones
 * (isDel), which the selection screen may switch on and off.
 */
class EasyHomeListBean(val pos: Int, val img: Int, val name: String, var isSelect_type: Boolean = true) {
    val isDel: Boolean = !isSelect_type
}
