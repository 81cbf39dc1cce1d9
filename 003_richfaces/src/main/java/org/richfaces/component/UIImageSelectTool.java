/*
 * Abstract input component that declares the image selection tool's attributes as getter and
 * setter pairs. The renderer reads them to build the widget's options. A null attribute leaves its
 * option out. The width and height pairs are joined into one [w, h] option each.
 */
package org.richfaces.component;

import javax.faces.component.UIInput;

/**
 * Input component that keeps a selection drawn over an image. The attribute accessors are
 * implemented by {@link org.richfaces.component.html.HtmlImageSelectTool}.
 */
public abstract class UIImageSelectTool extends UIInput {
    /**
     * Written unquoted as `aspectRatio`, using Double.toString.
     */
    public abstract java.lang.Double getAspectRatio();
    public abstract void setAspectRatio(java.lang.Double aspectRatio);
    /**
     * Written as a quoted JavaScript string under `bgColor`.
     */
    public abstract java.lang.String getBackgroundColor();
    public abstract void setBackgroundColor(java.lang.String backgroundColor);
    public abstract java.lang.Double getBackgroundOpacity();
    public abstract void setBackgroundOpacity(java.lang.Double backgroundOpacity);
    /**
     * The id of the image component. It is resolved through findComponent to a client id, or used
     * as the element id when no component matches.
     */
    public abstract java.lang.String getFor();
    public abstract void setFor(java.lang.String _for);
    /**
     * Joined with the max width into `maxSize`; a null half becomes 0.
     */
    public abstract java.lang.Integer getMaxHeight();
    public abstract void setMaxHeight(java.lang.Integer maxHeight);
    public abstract java.lang.Integer getMaxWidth();
    public abstract void setMaxWidth(java.lang.Integer maxWidth);
    /**
     * Joined with the min width into `minSize`, following the same rule as the max sizes.
     */
    public abstract java.lang.Integer getMinHeight();
    public abstract void setMinHeight(java.lang.Integer minHeight);
    public abstract java.lang.Integer getMinWidth();
    public abstract void setMinWidth(java.lang.Integer minWidth);
    /**
     * Script run after the handler has written the selection into the hidden field.
     */
    public abstract java.lang.String getOnchange();
    public abstract void setOnchange(java.lang.String onchange);
    public abstract java.lang.String getOnselect();
    public abstract void setOnselect(java.lang.String onselect);
    /**
     * Joined with the true width into `trueSize`.
     */
    public abstract java.lang.Integer getTrueSizeHeight();
    public abstract void setTrueSizeHeight(java.lang.Integer trueSizeHeight);
    public abstract java.lang.Integer getTrueSizeWidth();
    public abstract void setTrueSizeWidth(java.lang.Integer trueSizeWidth);
    /**
     * Name of the window property that receives the widget once it is ready.
     */
    public abstract java.lang.String getVar();
    public abstract void setVar(java.lang.String var);
}
