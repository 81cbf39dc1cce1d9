/*
 * Builds the JSF tag handler that turns the attributes of a page tag into settings on an
 * HtmlImageSelectTool component. The container stores each attribute's expression through a
 * setter. It then calls setProperties on the component created for the type named by
 * getComponentType. Each attribute written as a plain constant is converted once to the property's
 * Java type and set directly. Each attribute written as an EL expression is attached to the
 * component for later evaluation. release clears every stored expression so one handler instance
 * can serve another tag occurrence without carrying values across.
 */
package org.richfaces.taglib;

import javax.el.ELException;
import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.component.UIComponent;

import org.ajax4jsf.webapp.taglib.HtmlComponentTagBase;
import org.richfaces.component.html.HtmlImageSelectTool;

/**
 * Extends the RichFaces HTML tag base, whose super.setProperties and super.release run first in
 * the overrides below. Its setConverterProperty, setValidatorProperty and
 * setValueChangeListenerProperty helpers handle the three attributes that are not plain value
 * properties.
 */
public class ImageSelectToolTag extends HtmlComponentTagBase {
    //
    // Tag attributes : 
    // a private field and an associated <i>set</i> method for each attribute

    private ValueExpression _aspectRatio;
    /**
     * Each ValueExpression field stays null unless the page gave that attribute; setProperties
     * skips null fields, so the component keeps its own default for any attribute left out.
     */
    private ValueExpression _backgroundColor;
    private ValueExpression _backgroundOpacity;
    private ValueExpression _converter;
    private ValueExpression _converterMessage;
    private ValueExpression _for;
    private ValueExpression _immediate;
    private ValueExpression _localValueSet;
    private ValueExpression _maxHeight;
    private ValueExpression _maxWidth;
    private ValueExpression _minHeight;
    private ValueExpression _minWidth;
    private ValueExpression _onchange;
    private ValueExpression _onselect;
    private ValueExpression _required;
    private ValueExpression _requiredMessage;
    private ValueExpression _trueSizeHeight;
    private ValueExpression _trueSizeWidth;
    private ValueExpression _valid;
    /**
     * The validator is held as a MethodExpression rather than a ValueExpression because it names a
     * method to invoke, not a value to read; it is passed whole to the base helper instead of
     * going through the literal-or-expression branch.
     */
    private MethodExpression _validator;
    private ValueExpression _validatorMessage;
    private ValueExpression _value;
    /**
     * Like the validator, this is a method reference, and it is handed to the base helper
     * unchanged.
     */
    private MethodExpression _valueChangeListener;
    private ValueExpression _var;

    /**
     * The setters only store the expression; nothing is checked or converted until setProperties
     * runs, so a bad literal such as a non-numeric aspect ratio surfaces there, not here.
     */
    public void setAspectRatio(ValueExpression __aspectRatio) {
        _aspectRatio = __aspectRatio;
    }

    public void setBackgroundColor(ValueExpression __backgroundColor) {
        _backgroundColor = __backgroundColor;
    }

    public void setBackgroundOpacity(ValueExpression __backgroundOpacity) {
        _backgroundOpacity = __backgroundOpacity;
    }

    public void setConverter(ValueExpression __converter) {
        _converter = __converter;
    }

    public void setConverterMessage(ValueExpression __converterMessage) {
        _converterMessage = __converterMessage;
    }

    public void setFor(ValueExpression __for) {
        _for = __for;
    }

    public void setImmediate(ValueExpression __immediate) {
        _immediate = __immediate;
    }

    public void setLocalValueSet(ValueExpression __localValueSet) {
        _localValueSet = __localValueSet;
    }

    public void setMaxHeight(ValueExpression __maxHeight) {
        _maxHeight = __maxHeight;
    }

    public void setMaxWidth(ValueExpression __maxWidth) {
        _maxWidth = __maxWidth;
    }

    public void setMinHeight(ValueExpression __minHeight) {
        _minHeight = __minHeight;
    }

    public void setMinWidth(ValueExpression __minWidth) {
        _minWidth = __minWidth;
    }

    public void setOnchange(ValueExpression __onchange) {
        _onchange = __onchange;
    }

    public void setOnselect(ValueExpression __onselect) {
        _onselect = __onselect;
    }

    public void setRequired(ValueExpression __required) {
        _required = __required;
    }

    public void setRequiredMessage(ValueExpression __requiredMessage) {
        _requiredMessage = __requiredMessage;
    }

    public void setTrueSizeHeight(ValueExpression __trueSizeHeight) {
        _trueSizeHeight = __trueSizeHeight;
    }

    public void setTrueSizeWidth(ValueExpression __trueSizeWidth) {
        _trueSizeWidth = __trueSizeWidth;
    }

    public void setValid(ValueExpression __valid) {
        _valid = __valid;
    }

    public void setValidator(MethodExpression __validator) {
        _validator = __validator;
    }

    public void setValidatorMessage(ValueExpression __validatorMessage) {
        _validatorMessage = __validatorMessage;
    }

    public void setValue(ValueExpression __value) {
        _value = __value;
    }

    public void setValueChangeListener(MethodExpression __valueChangeListener) {
        _valueChangeListener = __valueChangeListener;
    }

    public void setVar(ValueExpression __var) {
        _var = __var;
    }

    //
    // Lifecycle
    //

    @Override
    public void release() {
        // The base state is cleared first, then every attribute field is reset to null. A reused
        // handler would otherwise push the previous tag's values onto the next component, because
        // setProperties treats any non-null field as given.
        super.release();

        _aspectRatio = null;
        _backgroundColor = null;
        _backgroundOpacity = null;
        _converter = null;
        _converterMessage = null;
        _for = null;
        _immediate = null;
        _localValueSet = null;
        _maxHeight = null;
        _maxWidth = null;
        _minHeight = null;
        _minWidth = null;
        _onchange = null;
        _onselect = null;
        _required = null;
        _requiredMessage = null;
        _trueSizeHeight = null;
        _trueSizeWidth = null;
        _valid = null;
        _validator = null;
        _validatorMessage = null;
        _value = null;
        _valueChangeListener = null;
        _var = null;
    }

    @Override
    protected void setProperties(UIComponent component) {
        // Inherited attributes are applied before the ones specific to this component, so any
        // property set in both places ends with this class's value.
        super.setProperties(component);
        // The cast holds because the component was created from getComponentType; a component of
        // another type would fail here with ClassCastException before any attribute is applied.
        HtmlImageSelectTool comp = (HtmlImageSelectTool) component;

        // aspectRatio attribute
        if (_aspectRatio != null) {
          // A literal like aspectRatio="1.5" has no ${} or #{} part, so it can be converted now
          // and stored as a fixed value; otherwise the expression itself is kept so it is
          // evaluated on each request.
          if (_aspectRatio.isLiteralText()) {
            try {
              // EL coercion turns the raw text into the target type: "1.5" becomes Double 1.5,
              // while text such as "wide" cannot be coerced and raises ELException.
              Double __aspectRatio = (Double) getFacesContext().getApplication().getExpressionFactory().coerceToType(_aspectRatio.getExpressionString(), Double.class);
              comp.setAspectRatio(__aspectRatio);
            }
            catch (ELException e) {
              // A coercion failure is rethrown as FacesException, so a malformed literal aborts
              // building the view instead of leaving the property silently unset.
              throw new FacesException(e);
            }
          }
          else {
            // The non-literal expression is registered under the property name; the component
            // resolves it at the time the property is read, so the value can change per request.
            component.setValueExpression("aspectRatio", _aspectRatio);
          }
        }

        // backgroundColor attribute
        if (_backgroundColor != null) {
          if (_backgroundColor.isLiteralText()) {
            try {
              // Coercing a String literal to String returns the text itself, so this branch only
              // unwraps the literal and stores it.
              String __backgroundColor = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_backgroundColor.getExpressionString(), String.class);
              comp.setBackgroundColor(__backgroundColor);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
            component.setValueExpression("backgroundColor", _backgroundColor);
          }
        }

        // backgroundOpacity attribute
        if (_backgroundOpacity != null) {
          if (_backgroundOpacity.isLiteralText()) {
            try {
              // Same Double path as the aspect ratio: "0.4" becomes 0.4. The code places no range
              // check on the number here.
              Double __backgroundOpacity = (Double) getFacesContext().getApplication().getExpressionFactory().coerceToType(_backgroundOpacity.getExpressionString(), Double.class);
              comp.setBackgroundOpacity(__backgroundOpacity);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
            component.setValueExpression("backgroundOpacity", _backgroundOpacity);
          }
        }

        // converter property
        setConverterProperty(comp, _converter);

        // converterMessage attribute
        if (_converterMessage != null) {
          if (_converterMessage.isLiteralText()) {
            try {
              String __converterMessage = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_converterMessage.getExpressionString(), String.class);
              comp.setConverterMessage(__converterMessage);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
            component.setValueExpression("converterMessage", _converterMessage);
          }
        }

        // for attribute
        if (_for != null) {
          if (_for.isLiteralText()) {
            try {
              // The literal is stored as given; nothing here looks up or validates the id it may
              // name.
              String __for = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_for.getExpressionString(), String.class);
              comp.setFor(__for);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
            component.setValueExpression("for", _for);
          }
        }

        // immediate attribute
        if (_immediate != null) {
          if (_immediate.isLiteralText()) {
            try {
              // EL coerces text to Boolean with Boolean.valueOf rules, so "true" in any letter
              // case gives TRUE and any other text, such as "yes", gives FALSE rather than an
              // error.
              Boolean __immediate = (Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_immediate.getExpressionString(), Boolean.class);
              comp.setImmediate(__immediate);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
            component.setValueExpression("immediate", _immediate);
          }
        }

        // localValueSet attribute
        if (_localValueSet != null) {
          if (_localValueSet.isLiteralText()) {
            try {
              // Same Boolean coercion as immediate: "TRUE" gives true and every other literal
              // gives false.
              Boolean __localValueSet = (Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_localValueSet.getExpressionString(), Boolean.class);
              comp.setLocalValueSet(__localValueSet);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
            component.setValueExpression("localValueSet", _localValueSet);
          }
        }

        // maxHeight attribute
        if (_maxHeight != null) {
          if (_maxHeight.isLiteralText()) {
            try {
              // Integer coercion parses the whole literal: "200" gives 200, while "200px" or
              // "12.5" fail and reach the FacesException below.
              Integer __maxHeight = (Integer) getFacesContext().getApplication().getExpressionFactory().coerceToType(_maxHeight.getExpressionString(), Integer.class);
              comp.setMaxHeight(__maxHeight);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
            component.setValueExpression("maxHeight", _maxHeight);
          }
        }

        // maxWidth attribute
        if (_maxWidth != null) {
          if (_maxWidth.isLiteralText()) {
            try {
              // Same integer parsing as maxHeight; the code never checks a min bound against its
              // max, so an inverted pair is passed through as given.
              Integer __maxWidth = (Integer) getFacesContext().getApplication().getExpressionFactory().coerceToType(_maxWidth.getExpressionString(), Integer.class);
              comp.setMaxWidth(__maxWidth);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
            component.setValueExpression("maxWidth", _maxWidth);
          }
        }

        // minHeight attribute
        if (_minHeight != null) {
          if (_minHeight.isLiteralText()) {
            try {
              Integer __minHeight = (Integer) getFacesContext().getApplication().getExpressionFactory().coerceToType(_minHeight.getExpressionString(), Integer.class);
              comp.setMinHeight(__minHeight);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
            component.setValueExpression("minHeight", _minHeight);
          }
        }

        // minWidth attribute
        if (_minWidth != null) {
          if (_minWidth.isLiteralText()) {
            try {
              Integer __minWidth = (Integer) getFacesContext().getApplication().getExpressionFactory().coerceToType(_minWidth.getExpressionString(), Integer.class);
              comp.setMinWidth(__minWidth);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
            component.setValueExpression("minWidth", _minWidth);
          }
        }

        // onchange attribute
        if (_onchange != null) {
          if (_onchange.isLiteralText()) {
            try {
              // Script text for the event handler is stored verbatim; no escaping or checking
              // happens in this handler.
              String __onchange = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_onchange.getExpressionString(), String.class);
              comp.setOnchange(__onchange);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
            component.setValueExpression("onchange", _onchange);
          }
        }

        // onselect attribute
        if (_onselect != null) {
          if (_onselect.isLiteralText()) {
            try {
              String __onselect = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_onselect.getExpressionString(), String.class);
              comp.setOnselect(__onselect);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
            component.setValueExpression("onselect", _onselect);
          }
        }

        // required attribute
        if (_required != null) {
          if (_required.isLiteralText()) {
            try {
              // Uses the same Boolean.valueOf coercion, so only a spelling of "true" makes the
              // input required when given as a literal.
              Boolean __required = (Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_required.getExpressionString(), Boolean.class);
              comp.setRequired(__required);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
            component.setValueExpression("required", _required);
          }
        }

        // requiredMessage attribute
        if (_requiredMessage != null) {
          if (_requiredMessage.isLiteralText()) {
            try {
              String __requiredMessage = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_requiredMessage.getExpressionString(), String.class);
              comp.setRequiredMessage(__requiredMessage);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
            component.setValueExpression("requiredMessage", _requiredMessage);
          }
        }

        // trueSizeHeight attribute
        if (_trueSizeHeight != null) {
          if (_trueSizeHeight.isLiteralText()) {
            try {
              // Integer coercion as for the size bounds: "640" becomes 640 and stays fixed for
              // every request.
              Integer __trueSizeHeight = (Integer) getFacesContext().getApplication().getExpressionFactory().coerceToType(_trueSizeHeight.getExpressionString(), Integer.class);
              comp.setTrueSizeHeight(__trueSizeHeight);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
            component.setValueExpression("trueSizeHeight", _trueSizeHeight);
          }
        }

        // trueSizeWidth attribute
        if (_trueSizeWidth != null) {
          if (_trueSizeWidth.isLiteralText()) {
            try {
              Integer __trueSizeWidth = (Integer) getFacesContext().getApplication().getExpressionFactory().coerceToType(_trueSizeWidth.getExpressionString(), Integer.class);
              comp.setTrueSizeWidth(__trueSizeWidth);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
            component.setValueExpression("trueSizeWidth", _trueSizeWidth);
          }
        }

        // valid attribute
        if (_valid != null) {
          if (_valid.isLiteralText()) {
            try {
              // A literal here fixes the component's validity state from the page: "false" gives
              // FALSE, and any text that is not "true" also gives FALSE.
              Boolean __valid = (Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_valid.getExpressionString(), Boolean.class);
              comp.setValid(__valid);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
            component.setValueExpression("valid", _valid);
          }
        }

        // validator property
        setValidatorProperty(comp, _validator);

        // validatorMessage attribute
        if (_validatorMessage != null) {
          if (_validatorMessage.isLiteralText()) {
            try {
              String __validatorMessage = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_validatorMessage.getExpressionString(), String.class);
              comp.setValidatorMessage(__validatorMessage);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
            component.setValueExpression("validatorMessage", _validatorMessage);
          }
        }

        // value attribute
        if (_value != null) {
          if (_value.isLiteralText()) {
            try {
              // Coercing to Object returns the literal text as a String, so a constant value
              // reaches the component uncoverted; any conversion to another type is left to the
              // component and its converter.
              Object __value = getFacesContext().getApplication().getExpressionFactory().coerceToType(_value.getExpressionString(), Object.class);
              comp.setValue(__value);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
              // comp is the same object as component, so the value expression lands on the
              // component passed in, as with the other attributes.
              comp.setValueExpression("value", _value);
          }
        }

        // valueChangeListener property
        setValueChangeListenerProperty(comp, _valueChangeListener);

        // var attribute
        if (_var != null) {
          if (_var.isLiteralText()) {
            try {
              // The variable name is taken as the literal text, e.g. "selection".
              String __var = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_var.getExpressionString(), String.class);
              comp.setVar(__var);
            }
            catch (ELException e) {
              throw new FacesException(e);
            }
          }
          else {
            // A non-literal var is kept as an expression under "var", the same way as the other
            // attributes, rather than resolved to a fixed name now.
            component.setValueExpression("var", _var);
          }
        }

    }

    /**
     * The returned type names the component that the JSF tag machinery creates before it calls
     * setProperties, which is why the cast in setProperties succeeds.
     */
    public String getComponentType() {
        return HtmlImageSelectTool.COMPONENT_TYPE;
    }

    /**
     * The renderer is picked by this literal type string; it must match the renderer type
     * registered in the render kit, or the component has no renderer to draw it.
     */
    public String getRendererType() {
        return "org.richfaces.component.renderkit.html.ImageSelectToolRenderer";
    }

}
