/*
 * Stand-in for the outside JSP component tag base class of the image select tool's tag, which may
 * not be taken from its maker: written from its one caller, ImageSelectToolTag, with only the
 * helpers that tag calls.
 */
package org.ajax4jsf.webapp.taglib;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.EditableValueHolder;
import javax.faces.component.UIComponent;
import javax.faces.component.ValueHolder;
import javax.faces.event.MethodExpressionValueChangeListener;
import javax.faces.validator.MethodExpressionValidator;
import javax.faces.webapp.UIComponentELTag;

public abstract class HtmlComponentTagBase extends UIComponentELTag {

    /**
     * A literal names the converter id the application creates the converter from; an expression
     * is kept as the component's "converter" value expression.
     */
    protected void setConverterProperty(UIComponent component, ValueExpression converter) {
        if (converter == null) {
            return;
        }
        if (converter.isLiteralText()) {
            ((ValueHolder) component).setConverter(getFacesContext().getApplication().createConverter(converter.getExpressionString()));
        } else {
            component.setValueExpression("converter", converter);
        }
    }

    protected void setValidatorProperty(UIComponent component, MethodExpression validator) {
        if (validator != null) {
            ((EditableValueHolder) component).addValidator(new MethodExpressionValidator(validator));
        }
    }

    protected void setValueChangeListenerProperty(UIComponent component, MethodExpression listener) {
        if (listener != null) {
            ((EditableValueHolder) component).addValueChangeListener(new MethodExpressionValueChangeListener(listener));
        }
    }
}
