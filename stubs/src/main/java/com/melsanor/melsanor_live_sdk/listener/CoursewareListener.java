// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had):
// listener for the courseware (PPT) state.
package com.melsanor.melsanor_live_sdk.listener;

public interface CoursewareListener {
    void onCoursewareStart(String s);
}
