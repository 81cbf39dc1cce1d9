package org.richfaces.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.context.FacesContext;
import javax.servlet.jsp.PageContext;

import org.junit.Before;
import org.junit.Test;
import org.richfaces.component.html.HtmlImageSelectTool;

/**
 * The tag hands a literal to the component as a typed value and an expression as a value
 * expression; a literal that does not coerce fails.
 */
public class ImageSelectToolTagTest {

    private ImageSelectToolTag tag = new ImageSelectToolTag();
    private HtmlImageSelectTool component = new HtmlImageSelectTool();

    @Before
    public void setUp() {
        FacesContext context = mock(FacesContext.class, RETURNS_DEEP_STUBS);
        ExpressionFactory el = new com.sun.el.ExpressionFactoryImpl();
        when(context.getApplication().getExpressionFactory()).thenReturn(el);
        // the page holds the request's FacesContext, as the Faces servlet leaves it
        PageContext page = mock(PageContext.class);
        when(page.getAttribute(anyString())).thenReturn(context);
        tag.setPageContext(page);
    }

    private static ValueExpression expression(String text, boolean literal) {
        ValueExpression expression = mock(ValueExpression.class);
        when(expression.isLiteralText()).thenReturn(literal);
        when(expression.getExpressionString()).thenReturn(text);
        return expression;
    }

    @Test
    public void literalIsTypedAndExpressionIsKept() {
        ValueExpression minWidth = expression("#{bean.width}", false);
        tag.setMaxHeight(expression("200", true));
        tag.setBackgroundOpacity(expression("0.5", true));
        tag.setMinWidth(minWidth);
        tag.setProperties(component);
        assertEquals(Integer.valueOf(200), component.getMaxHeight());
        assertEquals(Double.valueOf(0.5), component.getBackgroundOpacity());
        assertSame(minWidth, component.getValueExpression("minWidth"));
    }

    @Test(expected = FacesException.class)
    public void badLiteralFails() {
        tag.setMaxHeight(expression("200px", true));
        tag.setProperties(component);
    }
}
