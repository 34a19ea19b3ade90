/*
 * Declares FindViewModel as a DViewModel subclass that adds no members.
 */
package com.melsanor.kaoyan.ui.find

import com.melsanor.kaoyan.base.DViewModel

class FindViewModel : DViewModel() {



}
