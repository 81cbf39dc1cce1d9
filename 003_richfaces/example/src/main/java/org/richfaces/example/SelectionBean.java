package org.richfaces.example;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

/**
 * Holds the selection submitted from the example page.
 */
@ManagedBean
@RequestScoped
public class SelectionBean {
    private String selection;

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    /** Given as an expression on the page: width by height of the selection. */
    public Double getAspectRatio() {
        // 4.0 / 3.0 prints as 1.3333333333333333 in the widget options.
        return 4.0 / 3.0;
    }
}
