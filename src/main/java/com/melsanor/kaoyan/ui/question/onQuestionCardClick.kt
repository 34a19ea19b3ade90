/*
 * Lets the answer card dialog pass its left, right and cell clicks to the caller.
 */
package com.melsanor.kaoyan.ui.question

interface onQuestionCardClick {
  fun onLeftClick()
  fun onRightClick()
  fun onItemClick(pos : Int)
}
