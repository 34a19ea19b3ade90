// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had):
// the type setQuestionWidget takes (the in-class question widget); the stand-in room never pushes questions.
package com.melsanor.melsanor_live_sdk.listener;

public interface QuestionWidgetListener {
}
