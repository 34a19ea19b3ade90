// Stand-in for the first-use guide library's Page (com.a.h.ngv, not served anywhere): one guide
// page, given as a layout resource that NGV shows over the activity.
package com.a.h.ngv.model;

public class Page {

    private int layoutRes;

    public static Page newInstance() {
        return new Page();
    }

    public Page setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
