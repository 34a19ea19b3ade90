package com.melsanor.kaoyan.ui.live

import com.melsanor.melsanor_live_sdk.listener.QuestionWidgetListener

/**
 * The in-class question widget handed to the SDK for the room shown in videoPlayView.
 */
class QuestionListener(val videoPlayView: VideoPlayView) : QuestionWidgetListener
