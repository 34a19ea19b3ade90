/*
 * Adds nothing of its own; it inherits update and changeUser from ChangeInfoViewModel.
 */
package com.melsanor.kaoyan.ui.my.viewmodel

class ChangeNameViewModel : ChangeInfoViewModel() {
}
