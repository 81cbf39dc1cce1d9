/*
 * Holds the attributes of an image selection tool component and resolves each one in three steps:
 * a value set locally through the setter, then the value expression bound under the attribute's
 * name, evaluated against the current EL context, and finally null. Setters only store the local
 * value and never touch the bound expressions. saveState and restoreState carry the local values
 * across requests in a fixed-order array whose first slot holds the superclass state, so the two
 * methods must be changed together. The constructor fixes the renderer type, and getFamily returns
 * the family constant declared at the end of the class.
 */
package org.richfaces.component.html;

import javax.el.ELContext;
import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;

public class HtmlImageSelectTool extends org.richfaces.component.UIImageSelectTool {
    /**
     * Each field holds a value set locally; null means "not set", which makes the matching getter
     * fall back to the bound expression, so a setter cannot force null over an existing binding.
     */
    private java.lang.Double _aspectRatio = null;
    private java.lang.String _backgroundColor = null;
    private java.lang.Double _backgroundOpacity = null;
    private java.lang.String _for = null;
    private java.lang.Integer _maxHeight = null;
    private java.lang.Integer _maxWidth = null;
    private java.lang.Integer _minHeight = null;
    private java.lang.Integer _minWidth = null;
    private java.lang.String _onchange = null;
    private java.lang.String _onselect = null;
    private java.lang.Integer _trueSizeHeight = null;
    private java.lang.Integer _trueSizeWidth = null;
    private java.lang.String _var = null;
    /**
     * Every instance starts with this renderer type, which the framework uses together with the
     * family to pick the renderer that draws the tool.
     */
    public HtmlImageSelectTool(){
        super();
        setRendererType("org.richfaces.component.renderkit.html.ImageSelectToolRenderer");
    }
    @Override
    public java.lang.Double getAspectRatio(){
        // A local value always wins over a bound expression, even when the expression would give a
        // different result.
        if (this._aspectRatio != null) {
            return this._aspectRatio;
        }
        // The lookup key is the attribute name, so a binding made under any other name is never
        // seen here.
        ValueExpression _vb = getValueExpression("aspectRatio");
        if (_vb != null) {
            Double result = null;
            // The expression is evaluated again on every call and nothing is cached, so two calls
            // in one request can return different values if the underlying data changes.
            ELContext elContext = getFacesContext().getELContext();
            try {
                // The cast is unchecked; if the expression yields a non-Double value, a
                // ClassCastException is thrown, and the catch below does not wrap it.
                result = (Double) _vb.getValue(elContext);
            } catch (ELException e) {
                // EL failures are rethrown as FacesException so callers only deal with the faces
                // exception type.
                throw new FacesException(e);
            }
            // This can still be null when the bound expression itself evaluates to null.
            return result;
        }
        // Reached only when there is neither a local value nor a binding.
        return null;
    }
    @Override
    public void setAspectRatio(java.lang.Double aspectRatio){
        // Passing null clears the local value, so the next get falls back to the bound expression
        // again.
        this._aspectRatio = aspectRatio;
    }
    @Override
    public java.lang.String getBackgroundColor(){
        if (this._backgroundColor != null) {
            return this._backgroundColor;
        }
        // Same lookup order as getAspectRatio, with the result cast to String.
        ValueExpression _vb = getValueExpression("backgroundColor");
        if (_vb != null) {
            String result = null;
            ELContext elContext = getFacesContext().getELContext();
            try {
                result = (String) _vb.getValue(elContext);
            } catch (ELException e) {
                throw new FacesException(e);
            }
            return result;
        }
        return null;
    }
    @Override
    public void setBackgroundColor(java.lang.String backgroundColor){
        this._backgroundColor = backgroundColor;
    }
    @Override
    public java.lang.Double getBackgroundOpacity(){
        if (this._backgroundOpacity != null) {
            return this._backgroundOpacity;
        }
        // Same lookup order as getAspectRatio, with the value read from the "backgroundOpacity"
        // binding.
        ValueExpression _vb = getValueExpression("backgroundOpacity");
        if (_vb != null) {
            Double result = null;
            ELContext elContext = getFacesContext().getELContext();
            try {
                result = (Double) _vb.getValue(elContext);
            } catch (ELException e) {
                throw new FacesException(e);
            }
            return result;
        }
        return null;
    }
    @Override
    public void setBackgroundOpacity(java.lang.Double backgroundOpacity){
        this._backgroundOpacity = backgroundOpacity;
    }
    @Override
    public java.lang.String getFor(){
        if (this._for != null) {
            return this._for;
        }
        // The binding key is "for", while the field is named _for because "for" is a Java keyword.
        ValueExpression _vb = getValueExpression("for");
        if (_vb != null) {
            String result = null;
            ELContext elContext = getFacesContext().getELContext();
            try {
                result = (String) _vb.getValue(elContext);
            } catch (ELException e) {
                throw new FacesException(e);
            }
            return result;
        }
        return null;
    }
    @Override
    public void setFor(java.lang.String _for){
        // The parameter has the same name as the field, so the "this." prefix is what makes the
        // assignment reach the field.
        this._for = _for;
    }
    @Override
    public java.lang.Integer getMaxHeight(){
        if (this._maxHeight != null) {
            return this._maxHeight;
        }
        // The size getters cast to Integer, so an expression that yields a Long or Double throws
        // ClassCastException instead of being narrowed.
        ValueExpression _vb = getValueExpression("maxHeight");
        if (_vb != null) {
            Integer result = null;
            ELContext elContext = getFacesContext().getELContext();
            try {
                result = (Integer) _vb.getValue(elContext);
            } catch (ELException e) {
                throw new FacesException(e);
            }
            return result;
        }
        return null;
    }
    @Override
    public void setMaxHeight(java.lang.Integer maxHeight){
        this._maxHeight = maxHeight;
    }
    @Override
    public java.lang.Integer getMaxWidth(){
        if (this._maxWidth != null) {
            return this._maxWidth;
        }
        // Follows the same local-then-binding order as getMaxHeight.
        ValueExpression _vb = getValueExpression("maxWidth");
        if (_vb != null) {
            Integer result = null;
            ELContext elContext = getFacesContext().getELContext();
            try {
                result = (Integer) _vb.getValue(elContext);
            } catch (ELException e) {
                throw new FacesException(e);
            }
            return result;
        }
        return null;
    }
    @Override
    public void setMaxWidth(java.lang.Integer maxWidth){
        this._maxWidth = maxWidth;
    }
    @Override
    public java.lang.Integer getMinHeight(){
        if (this._minHeight != null) {
            return this._minHeight;
        }
        // Follows the same local-then-binding order as getMaxHeight.
        ValueExpression _vb = getValueExpression("minHeight");
        if (_vb != null) {
            Integer result = null;
            ELContext elContext = getFacesContext().getELContext();
            try {
                result = (Integer) _vb.getValue(elContext);
            } catch (ELException e) {
                throw new FacesException(e);
            }
            return result;
        }
        return null;
    }
    @Override
    public void setMinHeight(java.lang.Integer minHeight){
        this._minHeight = minHeight;
    }
    @Override
    public java.lang.Integer getMinWidth(){
        if (this._minWidth != null) {
            return this._minWidth;
        }
        // Follows the same local-then-binding order as getMaxHeight.
        ValueExpression _vb = getValueExpression("minWidth");
        if (_vb != null) {
            Integer result = null;
            ELContext elContext = getFacesContext().getELContext();
            try {
                result = (Integer) _vb.getValue(elContext);
            } catch (ELException e) {
                throw new FacesException(e);
            }
            return result;
        }
        return null;
    }
    @Override
    public void setMinWidth(java.lang.Integer minWidth){
        this._minWidth = minWidth;
    }
    @Override
    public java.lang.String getOnchange(){
        if (this._onchange != null) {
            return this._onchange;
        }
        // The script text is returned as resolved, with no checking or escaping done here.
        ValueExpression _vb = getValueExpression("onchange");
        if (_vb != null) {
            String result = null;
            ELContext elContext = getFacesContext().getELContext();
            try {
                result = (String) _vb.getValue(elContext);
            } catch (ELException e) {
                throw new FacesException(e);
            }
            return result;
        }
        return null;
    }
    @Override
    public void setOnchange(java.lang.String onchange){
        this._onchange = onchange;
    }
    @Override
    public java.lang.String getOnselect(){
        if (this._onselect != null) {
            return this._onselect;
        }
        // Follows the same local-then-binding order as getOnchange.
        ValueExpression _vb = getValueExpression("onselect");
        if (_vb != null) {
            String result = null;
            ELContext elContext = getFacesContext().getELContext();
            try {
                result = (String) _vb.getValue(elContext);
            } catch (ELException e) {
                throw new FacesException(e);
            }
            return result;
        }
        return null;
    }
    @Override
    public void setOnselect(java.lang.String onselect){
        this._onselect = onselect;
    }
    @Override
    public java.lang.Integer getTrueSizeHeight(){
        if (this._trueSizeHeight != null) {
            return this._trueSizeHeight;
        }
        // Resolved like the other size attributes, and cast to Integer.
        ValueExpression _vb = getValueExpression("trueSizeHeight");
        if (_vb != null) {
            Integer result = null;
            ELContext elContext = getFacesContext().getELContext();
            try {
                result = (Integer) _vb.getValue(elContext);
            } catch (ELException e) {
                throw new FacesException(e);
            }
            return result;
        }
        return null;
    }
    @Override
    public void setTrueSizeHeight(java.lang.Integer trueSizeHeight){
        this._trueSizeHeight = trueSizeHeight;
    }
    @Override
    public java.lang.Integer getTrueSizeWidth(){
        if (this._trueSizeWidth != null) {
            return this._trueSizeWidth;
        }
        // Resolved like the other size attributes, and cast to Integer.
        ValueExpression _vb = getValueExpression("trueSizeWidth");
        if (_vb != null) {
            Integer result = null;
            ELContext elContext = getFacesContext().getELContext();
            try {
                result = (Integer) _vb.getValue(elContext);
            } catch (ELException e) {
                throw new FacesException(e);
            }
            return result;
        }
        return null;
    }
    @Override
    public void setTrueSizeWidth(java.lang.Integer trueSizeWidth){
        this._trueSizeWidth = trueSizeWidth;
    }
    @Override
    public java.lang.String getVar(){
        if (this._var != null) {
            return this._var;
        }
        // The name is returned as resolved; nothing here checks that it is a usable variable name.
        ValueExpression _vb = getValueExpression("var");
        if (_vb != null) {
            String result = null;
            ELContext elContext = getFacesContext().getELContext();
            try {
                result = (String) _vb.getValue(elContext);
            } catch (ELException e) {
                throw new FacesException(e);
            }
            return result;
        }
        return null;
    }
    @Override
    public void setVar(java.lang.String var){
        this._var = var;
    }
    /**
     * Returns the constant, so every instance reports the same family no matter how it was
     * configured.
     */
    public java.lang.String getFamily(){
        return COMPONENT_FAMILY;
    }
    @Override
    public java.lang.Object saveState(javax.faces.context.FacesContext faceContext){
        // The array has 14 slots: slot 0 for the superclass state plus one slot for each of the 13
        // local fields.
        Object _values[] = new Object[14];
        // The superclass state goes first so restoreState can hand it back to super before reading
        // this class's slots.
        _values[0] = super.saveState(faceContext);
        // Only local field values are saved; bound expressions are not stored in this array, and
        // each index here must match the index read in restoreState.
        _values[1] = this._aspectRatio;
        _values[2] = this._backgroundColor;
        _values[3] = this._backgroundOpacity;
        _values[4] = this._for;
        _values[5] = this._maxHeight;
        _values[6] = this._maxWidth;
        _values[7] = this._minHeight;
        _values[8] = this._minWidth;
        _values[9] = this._onchange;
        _values[10] = this._onselect;
        _values[11] = this._trueSizeHeight;
        _values[12] = this._trueSizeWidth;
        _values[13] = this._var;
        return _values;
    }
    @Override
    public void restoreState(javax.faces.context.FacesContext faceContext,java.lang.Object object){
        // Expects the array built by saveState; any other object fails this cast with
        // ClassCastException.
        Object values[] = (Object[]) object;
        // The superclass is restored from slot 0 first, mirroring the order used when saving.
        super.restoreState(faceContext, values[0]);
        // Each cast relies on the slot order in saveState; if two slots were swapped, for example
        // 1 and 2, a String would reach a Double cast and throw.
        this._aspectRatio = (java.lang.Double) values[1];
        this._backgroundColor = (java.lang.String) values[2];
        this._backgroundOpacity = (java.lang.Double) values[3];
        this._for = (java.lang.String) values[4];
        this._maxHeight = (java.lang.Integer) values[5];
        this._maxWidth = (java.lang.Integer) values[6];
        this._minHeight = (java.lang.Integer) values[7];
        this._minWidth = (java.lang.Integer) values[8];
        this._onchange = (java.lang.String) values[9];
        this._onselect = (java.lang.String) values[10];
        this._trueSizeHeight = (java.lang.Integer) values[11];
        this._trueSizeWidth = (java.lang.Integer) values[12];
        this._var = (java.lang.String) values[13];
    }
    /**
     * The family and component type share the same string, and getFamily reports the family.
     */
    public static final java.lang.String COMPONENT_FAMILY = "org.richfaces.ImageSelectTool";
    public static final java.lang.String COMPONENT_TYPE = "org.richfaces.ImageSelectTool";
}
